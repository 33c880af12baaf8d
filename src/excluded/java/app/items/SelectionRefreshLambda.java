package app.items;

import app.coroutines2.SuspendLambda;

import app.cleaner.model.WaCleanerModel;

import app.concurrent.CoroutineScope;

import app.intrinsics.CoroutineSingletons;

import app.media.MediaItem;

import app.network.CategoryUtils;

import app.ui2.MediaType;

import app.whatsapp.ui.WhatsAppScreenState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Sets the boolean flag on every item in the groups matched by the selected category, then
 * publishes the rebuilt groups.
 */
public final class SelectionRefreshLambda extends SuspendLambda implements Function2 {
    public final WhatsAppCleanerViewModel owner;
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
        WhatsAppScreenState whatsAppScreenState = (WhatsAppScreenState) whatsAppCleanerViewModel.uiState.sharedValue.getValue();
        List list = (List) whatsAppScreenState.waGroupList.data;
        // A null data list is treated as empty.
        Iterable mutableList = list != null ? CollectionsKt.toMutableList(list) : new ArrayList();
        MediaType mediaType = whatsAppScreenState.selectedCategory;
        List mediaTypesFor = mediaType != null ? CategoryUtils.mediaTypesFor(mediaType) : null;
        List mutableList2 = mediaTypesFor != null ? CollectionsKt.toMutableList(mediaTypesFor) : null;
        // With two or more media types, one is dropped by index: preferSecond removes index 1,
        // otherwise index 0. Example: [A, B] with preferSecond leaves [A]. A single type is always
        // kept.
        if (mutableList2 != null && mutableList2.size() > 1) {
            mutableList2.remove(this.preferSecond ? 1 : 0);
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.f(mutableList));
        Iterator it = mutableList.iterator();
        while (it.hasNext()) {
            WaCleanerModel waCleanerModel = (WaCleanerModel) it.next();
            // A null type list, meaning no category is selected, matches every group.
            if (mutableList2 == null || mutableList2.contains(waCleanerModel.folder)) {
                Iterable iterable = waCleanerModel.items;
                boolean enabled = this.enabled;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.f(iterable));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(MediaItem.copy((MediaItem) it2.next(), null, null, 0L, null, null, enabled, 0, 8257535));
                }
                waCleanerModel = WaCleanerModel.copy(waCleanerModel, arrayList2);
            }
            arrayList.add(waCleanerModel);
        }
        // Groups keep their original order, and unmatched ones are added as they were.
        whatsAppCleanerViewModel.setWaGroups(arrayList);
        return Unit.INSTANCE;
    }
}
