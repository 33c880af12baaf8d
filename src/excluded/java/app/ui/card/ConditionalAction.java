/*
 * Callback that runs action, and then secondAction when runSecond is true, but only if state.h()
 * returns 0 at the moment it is invoked; otherwise it does nothing. Both kind branches behave the
 * same, and each returns Unit.
 */
package app.ui.card;

import e1.l2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0<Object> {
    public final Function0<Unit> action;

    public final boolean runSecond;

    public final Function0<Unit> secondAction;

    public final int kind;

    public final l2_2 state;

    public ConditionalAction(Function0<Unit> action, boolean runSecond, Function0<Unit> secondAction, l2_2 state, int kind) {
        this.kind = kind;
        this.action = action;
        this.runSecond = runSecond;
        this.secondAction = secondAction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind2 = this.kind;
        switch (kind2) {
            case 0:
                // The state is read on every invoke rather than at construction, so one instance
                // may run its actions on one call and do nothing on the next.
                int count = this.state.h();
                if (count == 0) {
                    this.action.invoke();
                    if (this.runSecond) {
                        this.secondAction.invoke();
                    }
                }
                return Unit.a;
            default:
                int count1 = this.state.h();
                if (count1 == 0) {
                    this.action.invoke();
                    if (this.runSecond) {
                        this.secondAction.invoke();
                    }
                }
                return Unit.a;
        }
    }
}
