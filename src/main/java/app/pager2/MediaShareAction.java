/*
 * Bridges the screen state, the view model and two open callbacks. On each tap it reads the latest
 * StateWhatsAppScreen from screenState and builds a TextElement from the displayed files. It hands
 * that element and the item's path to the preview holder, then routes the path through
 * MediaTypeSwitchMap to onOpenMedia, onOpenFile or the view model's openFile. The Boolean argument
 * is only dereferenced.
 */
package app.pager2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.State;

import app.analytics4.StorageStateHolder;
import app.state.Serializer;
import app.items.WhatsAppCleanerViewModel;
import app.media.MediaItem;
import app.optimized.TextElement;
import app.ui2.MediaType;
import app.whatsapp.ui.StateWhatsAppScreen;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a tap on one media item. It stores the current list with the storage holder, then opens
 * the item according to the screen's media type. Kind 0 uses getDisplayedFiles(false); every other kind
 * uses getDisplayedFiles(true) (the received tab).
 */
public final class MediaShareAction implements Function1 {
    public final int kind;
    public final WhatsAppCleanerViewModel target;
    public final MediaItem item;
    public final Function1 onOpenMedia;
    public final Function1 onOpenFile;
    public final Context context;
    public final State screenState;

    public MediaShareAction(WhatsAppCleanerViewModel whatsAppCleanerViewModel, MediaItem mediaItem, Function1 function1, Function1 function12, Context context, State mutableState, int i) {
        this.kind = i;
        this.target = whatsAppCleanerViewModel;
        this.item = mediaItem;
        this.onOpenMedia = function1;
        this.onOpenFile = function12;
        this.context = context;
        this.screenState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ((Boolean) obj).getClass();
        switch (i) {
            case 0: {
                WhatsAppCleanerViewModel whatsAppCleanerViewModel = this.target;
                StorageStateHolder storageStateHolder = whatsAppCleanerViewModel.getGetPreviewUseCase();
                State state = this.screenState;
                // The list is read from the State at tap time, not at construction, so it reflects
                // whatever the screen currently shows.
                List list = ((StateWhatsAppScreen) state.getValue()).getDisplayedFiles(false);
                TextElement textElement = new TextElement(list);
                MediaItem mediaItem = this.item;
                // The item path is the single id used both for the preview and for every open
                // route below.
                String id = mediaItem.getItemPath();
                // The flag is true only when the selected category is GIFS. A null category
                // compares unequal and gives false.
                storageStateHolder.setPreview(textElement, id, ((StateWhatsAppScreen) state.getValue()).getSelectedCategory() == MediaType.GIFS);
                MediaType mediaType = ((StateWhatsAppScreen) state.getValue()).getSelectedCategory();
                // The enum ordinal is turned into a branch number through MediaTypeSwitchMap, and
                // a null category yields -1, which does nothing. An ordinal whose slot was left at
                // 0 reaches the default branch and throws. For example, ordinal 5 maps to 2, which
                // calls onOpenMedia.
                switch (mediaType == null ? -1 : MediaTypeSwitchMap.typeSwitchMap[mediaType.ordinal()]) {
                    case -1:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        // Branches 1 to 4, which are ordinals 0, 5, 6 and 4, hand the path to
                        // onOpenMedia.
                        this.onOpenMedia.invoke(id);
                        break;
                    case 5:
                    case 6:
                    case 7:
                        // Branches 5 to 7, which are ordinals 1, 2 and 7, hand the path to
                        // onOpenFile.
                        this.onOpenFile.invoke(id);
                        break;
                    case 8: {
                        Context context = this.context;
                        // Branch 8, which is ordinal 3, skips both callbacks and opens the item
                        // through the view model. It passes the URI string parsed by Uri.parse and
                        // the item's MIME type.
                        whatsAppCleanerViewModel.openFile(context, mediaItem.getItemPath(), Uri.parse(mediaItem.getItemUri()), mediaItem.getMimeType(), new Serializer(context, 16));
                        break;
                    }
                    default:
                        // Reached only for a branch number outside 1 to 8, such as the 0 left in
                        // an unwritten map slot.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            // Same as kind 0 except for getDisplayedFiles(true) and the Serializer argument.
            default: {
                WhatsAppCleanerViewModel whatsAppCleanerViewModel = this.target;
                StorageStateHolder storageStateHolder = whatsAppCleanerViewModel.getGetPreviewUseCase();
                State state = this.screenState;
                List list = ((StateWhatsAppScreen) state.getValue()).getDisplayedFiles(true);
                TextElement textElement = new TextElement(list);
                MediaItem mediaItem = this.item;
                String id = mediaItem.getItemPath();
                storageStateHolder.setPreview(textElement, id, ((StateWhatsAppScreen) state.getValue()).getSelectedCategory() == MediaType.GIFS);
                MediaType mediaType = ((StateWhatsAppScreen) state.getValue()).getSelectedCategory();
                // Routing is the same as in kind 0: a null category gives -1 and no action.
                switch (mediaType == null ? -1 : MediaTypeSwitchMap.typeSwitchMap[mediaType.ordinal()]) {
                    case -1:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        this.onOpenMedia.invoke(id);
                        break;
                    case 5:
                    case 6:
                    case 7:
                        this.onOpenFile.invoke(id);
                        break;
                    case 8: {
                        Context context = this.context;
                        whatsAppCleanerViewModel.openFile(context, mediaItem.getItemPath(), Uri.parse(mediaItem.getItemUri()), mediaItem.getMimeType(), new Serializer(context, 15));
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
