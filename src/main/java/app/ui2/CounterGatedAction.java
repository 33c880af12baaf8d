/*
 * Runs a stored action based on a MutableIntState counter: kind 0 runs it only while the counter
 * is 0, and any other kind only while the counter is above 0.
 */
package app.ui2;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterGatedAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableIntState counter;

    public CounterGatedAction(Function0 action, MutableIntState counter, int kindCode) {
        this.kind = kindCode;
        this.action = action;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        // When the counter is negative, the action runs under neither kind.
        switch (this.kind) {
            case 0:
                if (counter.getIntValue() == 0) {
                    action.invoke();
                }
                return Unit.INSTANCE;

            default:
                if (counter.getIntValue() > 0) {
                    action.invoke();
                }
                return Unit.INSTANCE;

        }
    }
}
