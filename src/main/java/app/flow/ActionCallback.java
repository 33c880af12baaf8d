/*
 * Wraps a one-argument callback and a cleaner kind into a no-argument action that passes the kind
 * to the callback. Both branches run the same call, so whether ClickDispatcher passes 0 or 1 makes
 * no difference to what happens.
 */
package app.flow;

import app.settings.ui.CleanerKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    public final int branch;
    public final Function1 callback;
    public final CleanerKind target;

    public ActionCallback(Function1 function1, CleanerKind cleanerKind, int i) {
        this.branch = i;
        this.callback = function1;
        this.target = cleanerKind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.target);
                return Unit.INSTANCE;
        }
    }
}
