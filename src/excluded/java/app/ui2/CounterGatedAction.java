package app.ui2;

import e1.l2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterGatedAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final l2_2 counter;

    public CounterGatedAction(Function0 action, l2_2 counter, int kindCode) {
        this.kind = kindCode;
        this.action = action;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (counter.h() == 0) {
                    action.invoke();
                }
                return Unit.INSTANCE;

            default:
                if (counter.h() > 0) {
                    action.invoke();
                }
                return Unit.INSTANCE;

        }
    }
}
