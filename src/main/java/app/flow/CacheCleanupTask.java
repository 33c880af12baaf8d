/*
 * Runs one of two coroutine bodies against a HomeViewModel, chosen by the branch given at
 * construction. invoke builds a fresh instance through create, keeping the controller and branch,
 * and runs that instance's invokeSuspend with Unit, so each call gets its own continuation.
 * Neither body suspends, and both return Unit once throwOnFailure passes.
 */
package app.flow;

import app.animation.FileManager;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine body with two branches. Branch 0 does nothing more: the storage fetch it started runs
 * inline in HomeViewModel's init. Any other branch deletes the compressor folder under the app
 * cache directory.
 */
public final class CacheCleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int branch;
    public final HomeViewModel controller;

    public CacheCleanupTask(HomeViewModel homeViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.branch = i;
        this.controller = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the controller and maps branch 0 to 0 and every other value to 1, so a branch of
        // 5 becomes 1 here with the same behaviour.
        switch (this.branch) {
            case 0:
                return new CacheCleanupTask(this.controller, continuation, 0);
            default:
                return new CacheCleanupTask(this.controller, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((CacheCleanupTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CacheCleanupTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.branch;
        HomeViewModel homeViewModel = this.controller;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value resuming this body is a failed result; otherwise this
                // branch ends at once.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FileManager fileManager = homeViewModel.getFileHelper();
                // Deletes the folder named compressor directly under the application cache
                // directory, that is cacheDir, then the platform separator, then compressor.
                fileManager.deleteFolder(fileManager.getAppContext().getCacheDir().getPath() + File.separator + "compressor");
                return Unit.INSTANCE;
        }
    }
}
