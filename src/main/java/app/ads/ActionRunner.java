/*
 * Wraps a DeferredAction as a no-argument Function0 that runs the action and returns Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dispatch5.DeferredAction;

public final class ActionRunner implements Function0 {

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;
    public final DeferredAction action;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch, including default, makes the same call, so kind never changes what invoke
        // does. Any int is accepted, negative values included.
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
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public ActionRunner(DeferredAction deferredAction, int i) {
        this.kind = i;
        this.action = deferredAction;
    }
}
