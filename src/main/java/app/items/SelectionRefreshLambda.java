/*
 * Coroutine body that sets the boolean flag on every item in the groups matching the selected
 * category to enabled, then writes the groups back through setWaGroups. When the category covers
 * several folder types, preferSecond decides which of the first two is dropped before matching. It
 * reads the UI state once and does not suspend.
 */
package app.items;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.cleaner.model.WaCleanerModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.media.MediaItem;

import app.network.CategoryUtils;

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

public final class SelectionRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsAppCleanerViewModel owner;
    /**
     * enabled is the value written into each matching item; preferSecond picks which type entry is
     * removed.
     */
    public final boolean enabled;
    public final boolean preferSecond;

    public SelectionRefreshLambda(WhatsAppCleanerViewModel whatsAppCleanerViewModel, boolean enabled, boolean preferSecond, Continuation continuation) {
        super(2, continuation);
        this.owner = whatsAppCleanerViewModel;
        this.enabled = enabled;
        this.preferSecond = preferSecond;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        boolean enabled = this.enabled;
        return new SelectionRefreshLambda(this.owner, enabled, this.preferSecond, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectionRefreshLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WhatsAppCleanerViewModel whatsAppCleanerViewModel = this.owner;
        StateWhatsAppScreen whatsAppScreenState = (StateWhatsAppScreen) whatsAppCleanerViewModel.getUiState().getValue();
        List list = (List) whatsAppScreenState.getWaGroupList().getData();
        Iterable mutableList = list != null ? CollectionsKt.toMutableList(list) : new ArrayList();
        MediaType mediaType = whatsAppScreenState.getSelectedCategory();
        List mediaTypesFor = mediaType != null ? CategoryUtils.mediaTypesFor(mediaType) : null;
        // The types are copied into a new mutable list, so the removal below leaves the list
        // returned by mediaTypesFor as it was.
        List mutableList2 = mediaTypesFor != null ? CollectionsKt.toMutableList(mediaTypesFor) : null;
        // With two or more types one is dropped, index 1 when preferSecond is true and index 0
        // otherwise: [A, B] becomes [A] or [B], and [A, B, C] with preferSecond becomes [A, C]. A
        // single type is kept.
        if (mutableList2 != null && mutableList2.size() > 1) {
            mutableList2.remove(this.preferSecond ? 1 : 0);
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = mutableList.iterator();
        while (it.hasNext()) {
            WaCleanerModel waCleanerModel = (WaCleanerModel) it.next();
            // A null type list means no category is selected, so every group is updated;
            // non-matching groups are added back unchanged in their original place.
            if (mutableList2 == null || mutableList2.contains(waCleanerModel.getWaFolderDataEnum())) {
                Iterable iterable = waCleanerModel.getWaList();
                boolean enabled = this.enabled;
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    MediaItem entry = (MediaItem) it2.next();
                    // Each item is copied with every field kept except the flag, which takes
                    // enabled.
                    arrayList2.add(entry.copy(entry.getItemId(), entry.getItemName(), entry.getItemPath(), entry.getItemUri(), entry.getFormattedDuration(), entry.getDurationValue(), entry.getDateAdded(), entry.getFormattedDate(), entry.getSize(), entry.getFormattedSize(), entry.getArtUri(), entry.getBucketId(), entry.getLastModified(), entry.getBucketName(), entry.getMimeType(), entry.getExtension(), entry.getApkThumbnail(), enabled, entry.getProbability(), entry.getWidth(), entry.getHeight(), entry.getMediaType(), entry.getDocTypeIcon()));
                }
                waCleanerModel = waCleanerModel.copy(waCleanerModel.getWaFolderDataEnum(), waCleanerModel.getTitle(), waCleanerModel.getIcon(), arrayList2);
            }
            arrayList.add(waCleanerModel);
        }
        // A null data list yields an empty group list here.
        whatsAppCleanerViewModel.setWaGroups(arrayList);
        return Unit.INSTANCE;
    }
}
