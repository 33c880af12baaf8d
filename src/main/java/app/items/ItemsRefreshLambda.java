/*
 * Coroutine body for WhatsAppCleanerViewModel with two behaviours picked by variant. Variant 0
 * starts a scan unless the group list is a TextElement. Any other value rebuilds the groups,
 * setting the boolean flag on every item of the selected category's groups to false, then hands
 * them to setWaGroups. Neither path suspends, so each run completes in a single invokeSuspend
 * call.
 */
package app.items;

import androidx.lifecycle.ViewModelKt;

import app.cleaner.model.WaCleanerModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.media.MediaItem;

import app.network.CategoryUtils;

import app.optimized.TextElement;

import app.ui2.MediaType;

import app.whatsapp.ui.StateWhatsAppScreen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ItemsRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Variant 0 selects the scan path and every other value selects the clearing path; create
     * carries the choice into each new instance.
     */
    public final int variant;
    public final WhatsAppCleanerViewModel owner;

    public ItemsRefreshLambda(WhatsAppCleanerViewModel whatsAppCleanerViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = whatsAppCleanerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ItemsRefreshLambda(this.owner, continuation, 0);
            default:
                return new ItemsRefreshLambda(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (variant) {
            case 0:
                return ((ItemsRefreshLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ItemsRefreshLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        WhatsAppCleanerViewModel whatsAppCleanerViewModel = this.owner;
        switch (variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result carries a failure, before any state is read.
                ResultKt.throwOnFailure(result);
                // The scan is launched only when the group list is not a TextElement;
                // otherwise nothing happens.
                if (!(((StateWhatsAppScreen) whatsAppCleanerViewModel.getUiState().getValue()).getWaGroupList() instanceof TextElement)) {
                    whatsAppCleanerViewModel.startScan();
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                StateWhatsAppScreen whatsAppScreenState = (StateWhatsAppScreen) whatsAppCleanerViewModel.getUiState().getValue();
                List list = (List) whatsAppScreenState.getWaGroupList().getData();
                // A null data list is treated as empty, so setWaGroups then receives an empty
                // list.
                Iterable mutableList = list != null ? CollectionsKt.toMutableList(list) : new ArrayList();
                MediaType mediaType = whatsAppScreenState.getSelectedCategory();
                // With no selected category there is no filter, and every group is rebuilt.
                List mediaTypesFor = mediaType != null ? CategoryUtils.mediaTypesFor(mediaType) : null;
                ArrayList arrayList = new ArrayList();
                Iterator it = mutableList.iterator();
                while (it.hasNext()) {
                    WaCleanerModel waCleanerModel = (WaCleanerModel) it.next();
                    // Groups whose folder type is outside the category's types pass through
                    // unchanged and keep their position; with types [A, B], a group of type C is
                    // added as is.
                    if (mediaTypesFor == null || mediaTypesFor.contains(waCleanerModel.getWaFolderDataEnum())) {
                        Iterable iterable = waCleanerModel.getWaList();
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = iterable.iterator();
                        while (it2.hasNext()) {
                            MediaItem entry = (MediaItem) it2.next();
                            // Each item is copied with all its fields kept except the boolean
                            // argument, which is set to false.
                            arrayList2.add(entry.copy(entry.getItemId(), entry.getItemName(), entry.getItemPath(), entry.getItemUri(), entry.getFormattedDuration(), entry.getDurationValue(), entry.getDateAdded(), entry.getFormattedDate(), entry.getSize(), entry.getFormattedSize(), entry.getArtUri(), entry.getBucketId(), entry.getLastModified(), entry.getBucketName(), entry.getMimeType(), entry.getExtension(), entry.getApkThumbnail(), false, entry.getProbability(), entry.getWidth(), entry.getHeight(), entry.getMediaType(), entry.getDocTypeIcon()));
                        }
                        // The group is replaced by a copy carrying the rebuilt item list, keeping
                        // its folder type, title and icon.
                        waCleanerModel = waCleanerModel.copy(waCleanerModel.getWaFolderDataEnum(), waCleanerModel.getTitle(), waCleanerModel.getIcon(), arrayList2);
                    }
                    arrayList.add(waCleanerModel);
                }
                // The rebuilt list, with the same length and order as the input, replaces the
                // groups in one call.
                whatsAppCleanerViewModel.setWaGroups(arrayList);
                return Unit.INSTANCE;
        }
    }
}
