package app.flow;

import androidx.lifecycle.s0_2;

import app.animation.FileManager;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zu.d0_2;
import zu.g0_2;

/**
 * A coroutine body with two branches. Branch 0 starts HomeSuspendLambda. Any other branch deletes
 * the compressor folder under the app cache directory.
 */
public final class CacheCleanupTask extends gu.h_2 implements Function2 {
    public final int branch;
    public final HomeViewModel controller;

    public CacheCleanupTask(HomeViewModel homeViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.branch = i;
        this.controller = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                // Any non-zero branch becomes 1, which invokeSuspend treats the same way, so a
                // recreated continuation keeps its behaviour.
                return new CacheCleanupTask(this.controller, continuation, 0);
            default:
                return new CacheCleanupTask(this.controller, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        d0_2 coroutineScope = (d0_2) obj;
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
                fu.a_2 coroutineSingletons = fu.a_2.COROUTINE_SUSPENDED;
                // A failure delivered in the result is rethrown before any work starts.
                ResultKt.throwOnFailure(obj);
                // The lambda is started through a scope taken from the view model and is not
                // awaited, so this body returns right after launching it.
                g0_2.v(s0_2.g(homeViewModel), null, null, new HomeSuspendLambda(homeViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                fu.a_2 coroutineSingletons2 = fu.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FileManager fileManager = homeViewModel.fileHelper;
                // With a cache directory of /x/cache, this deletes /x/cache/compressor and
                // everything under it.
                fileManager.deleteRecursively(fileManager.appContext.getCacheDir().getPath() + File.separator + "compressor");
                return Unit.INSTANCE;
        }
    }
}
