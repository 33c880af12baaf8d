/*
 * Sorts the loaded item list of one media category and publishes it into a MediaLoader's shared
 * state. kind picks the category: 0 images, 1 videos, 2 audios, 3 documents, anything else apks.
 * create and invoke only build a fresh instance with the same owner and kind and run it, so each
 * launch starts a new body. invokeSuspend reads the list from owner.mediaSource.results, copies
 * and sorts it by owner.sortPreference, and wraps it in Loaded. It then loops on owner.state until
 * state.i returns true for the value it read and the updated copy. It finishes without suspending
 * and returns Unit.
 */
package app.coroutine2;

import app.data.sort.SortOrderKt;

import app.monetization.MediaUtils;

import app.result.Loaded;

import cv.c1_2;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CollectedListSync extends SuspendLambda implements Function2 {
    /**
     * Also fixes which StateStorageDataCenter field is read and which copy argument receives the
     * sorted list.
     */
    public final int kind;
    public final MediaLoader owner;

    public CollectedListSync(MediaLoader medialoader, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        owner = medialoader;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Kinds 0 to 3 are kept as they are; any other value becomes 4, which invokeSuspend
        // handles in its default branch.
        switch (kind) {
            case 0:
                return new CollectedListSync(owner, continuation, 0);
            case 1:
                return new CollectedListSync(owner, continuation, 1);
            case 2:
                return new CollectedListSync(owner, continuation, 2);
            case 3:
                return new CollectedListSync(owner, continuation, 3);
            default:
                return new CollectedListSync(owner, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        // The branches are identical: each creates a fresh instance through create, starts its
        // body with Unit as the resume value, and returns whatever invokeSuspend returns.
        switch (kind) {
            case 0:
                return ((CollectedListSync) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CollectedListSync) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CollectedListSync) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CollectedListSync) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CollectedListSync) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Each kind re-sorts one loaded list and writes it back into the shared state.
    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        MediaLoader owner = this.owner;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows a failure passed in as the resume value, before any state is read.
                    ResultKt.throwOnFailure(result);
                    // The list comes from the media source snapshot, not from owner.state; if it
                    // is null the state is not changed at all.
                    List items = (List) ((StateStorageDataCenter) owner.mediaSource.results.getValue()).imageResult.items;
                    if (items != null) {
                        c1_2 state = owner.state;
                        Object value;
                        // Each attempt re-reads the state and rebuilds the sorted copy; if state.i
                        // returns false, the loop reads again and retries. toMutableList gives
                        // sortMediaItems a new list, so the source's own list is not handed over
                        // for sorting.
                        while (!state.i(value = state.getValue(),
                                StateStorageDataCenter.copy((StateStorageDataCenter) value, null,
                                new Loaded(MediaUtils.sortMediaItems(CollectionsKt.toMutableList(items), SortOrderKt.sortOrderOf(owner.sortPreference))), null, null, null,
                                61))) {}
                    }
                    // Returns Unit whether or not the state was updated.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Same steps as kind 0, but for videoResult, and the sorted list goes in
                    // copy's first argument.
                    List items = (List) ((StateStorageDataCenter) owner.mediaSource.results.getValue()).videoResult.items;
                    if (items != null) {
                        c1_2 state = owner.state;
                        Object value;
                        while (!state.i(value = state.getValue(),
                                StateStorageDataCenter.copy((StateStorageDataCenter) value, new Loaded(MediaUtils.sortMediaItems(CollectionsKt.toMutableList(items), SortOrderKt.sortOrderOf(owner.sortPreference))),
                                null, null, null, null, 62))) {}
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Same steps for audiosResult, with the sorted list in copy's third argument.
                    List items = (List) ((StateStorageDataCenter) owner.mediaSource.results.getValue()).audiosResult.items;
                    if (items != null) {
                        c1_2 state = owner.state;
                        Object value;
                        while (!state.i(value = state.getValue(),
                                StateStorageDataCenter.copy((StateStorageDataCenter) value, null, null,
                                new Loaded(MediaUtils.sortMediaItems(CollectionsKt.toMutableList(items), SortOrderKt.sortOrderOf(owner.sortPreference))), null, null, 55))) {}
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Same steps for documentsResult, using copy's fourth argument.
                    List items = (List) ((StateStorageDataCenter) owner.mediaSource.results.getValue()).documentsResult.items;
                    if (items != null) {
                        c1_2 state = owner.state;
                        Object value;
                        while (!state.i(value = state.getValue(),
                                StateStorageDataCenter.copy((StateStorageDataCenter) value, null, null, null,
                                new Loaded(MediaUtils.sortMediaItems(CollectionsKt.toMutableList(items), SortOrderKt.sortOrderOf(owner.sortPreference))), null, 47))) {}
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Same steps for apkResult, using copy's fifth argument; this branch also
                    // serves any kind above 3 or below 0.
                    List items = (List) ((StateStorageDataCenter) owner.mediaSource.results.getValue()).apkResult.items;
                    if (items != null) {
                        c1_2 state = owner.state;
                        Object value;
                        while (!state.i(value = state.getValue(),
                                StateStorageDataCenter.copy((StateStorageDataCenter) value, null, null, null, null,
                                new Loaded(MediaUtils.sortMediaItems(CollectionsKt.toMutableList(items), SortOrderKt.sortOrderOf(owner.sortPreference))), 31))) {}
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
