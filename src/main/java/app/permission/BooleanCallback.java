/*
 * Adapts a DeferredAction to a one-argument Function1 that takes a Boolean, runs the action and
 * returns Unit. FeatureBackAction creates these and calls them with true.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dispatch5.DeferredAction;

public final class BooleanCallback implements Function1 {

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;
    public final DeferredAction action;

    /**
     * The Boolean argument is only checked. A non-Boolean fails the cast and null throws
     * NullPointerException at getClass. Whether it is true or false never selects a branch.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        // All fourteen branches, cases 0 to 12 plus default, call the same action, so kind does
        // not change the outcome.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public BooleanCallback(DeferredAction deferredAction, int i) {
        this.kind = i;
        this.action = deferredAction;
    }
}
