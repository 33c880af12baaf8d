/*
 * Packs eight small coroutine bodies into one class, chosen by a fixed id, each of which tells a
 * DecayController to start or stop its decay. Ids 0, 3 and 6 call startDecay. Ids 1, 2, 4 and 5,
 * and every other id, call stopDecay. Invoking an instance never runs the body on the instance
 * itself: create first makes a copy with the same id and controller bound to the given
 * continuation, and that copy runs invokeSuspend once with Unit. No branch suspends, so each run
 * finishes in one pass.
 */
package app.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollJob extends gu.h_2 implements Function2 {
    /**
     * Fixed at construction; it selects the action and is passed on to every copy made by create.
     */
    public final int id;
    public final DecayController controller;

    public ScrollJob(DecayController controller, Continuation continuation, int id) {
        // Arity 2 matches invoke, which takes a coroutine scope and a continuation.
        super(2, continuation);
        this.id = id;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy keeps the id and controller but is bound to the new continuation; any id
        // outside 0 to 6 becomes 7, which invokeSuspend also handles as a stop.
        switch (this.id) {
            case 0:
                return new ScrollJob(this.controller, continuation, 0);
            case 1:
                return new ScrollJob(this.controller, continuation, 1);
            case 2:
                return new ScrollJob(this.controller, continuation, 2);
            case 3:
                return new ScrollJob(this.controller, continuation, 3);
            case 4:
                return new ScrollJob(this.controller, continuation, 4);
            case 5:
                return new ScrollJob(this.controller, continuation, 5);
            case 6:
                return new ScrollJob(this.controller, continuation, 6);
            default:
                return new ScrollJob(this.controller, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int id = this.id;
        zu.d0_2 coroutineScope = (zu.d0_2) object;
        Continuation continuation = (Continuation) object2;
        Object unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                // Every id follows the same path: a new copy runs immediately with Unit as its
                // input, so this instance's own continuation is not the one that resumes.
                return ((ScrollJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                return ((ScrollJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
            case 2:
                return ((ScrollJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
            case 3:
                return ((ScrollJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
            case 4:
                return ((ScrollJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
            case 5:
                return ((ScrollJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
            case 6:
                return ((ScrollJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
        }
        return ((ScrollJob) this.create(coroutineScope, continuation)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int id = this.id;
        DecayController fling = this.controller;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                fu.a_2 suspended = fu.a_2.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows a failed earlier result before the controller is
                // touched, so a failure never starts the decay.
                ResultKt.throwOnFailure(object);
                fling.startDecay();
                return unit;
            }
            case 1: {
                fu.a_2 suspended = fu.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                fling.stopDecay();
                return unit;
            }
            case 2: {
                fu.a_2 suspended = fu.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                fling.stopDecay();
                return unit;
            }
            case 3: {
                fu.a_2 suspended = fu.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                fling.startDecay();
                return unit;
            }
            case 4: {
                fu.a_2 suspended = fu.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                fling.stopDecay();
                return unit;
            }
            case 5: {
                fu.a_2 suspended = fu.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                fling.stopDecay();
                return unit;
            }
            case 6: {
                fu.a_2 suspended = fu.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                fling.startDecay();
                return unit;
            }
        }
        // Id 7, and any other id not matched above, stops the decay.
        fu.a_2 suspended = fu.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        fling.stopDecay();
        return unit;
    }
}
