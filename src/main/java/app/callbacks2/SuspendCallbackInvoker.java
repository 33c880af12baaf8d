/*
 * Coroutine body that runs a stored no-argument callback once when resumed. Invoke builds a fresh
 * copy through create, carrying over the callback and kind with the new continuation, and starts
 * it with invokeSuspend. invokeSuspend rethrows a failed result before running the callback and
 * finishes with Unit without suspending. The three kinds behave alike in every method.
 */
package app.callbacks2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final int kind;

    public SuspendCallbackInvoker(Function0 function0, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SuspendCallbackInvoker(this.callback, continuation, 0);
            case 1:
                return new SuspendCallbackInvoker(this.callback, continuation, 1);
            default:
                return new SuspendCallbackInvoker(this.callback, continuation, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument must be a CoroutineScope and the second a Continuation, or
                // the casts throw before create runs.
                return ((SuspendCallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendCallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendCallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception held by a failed result, so the callback
                // does not run when the resumption carries an error.
                ResultKt.throwOnFailure(obj);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
