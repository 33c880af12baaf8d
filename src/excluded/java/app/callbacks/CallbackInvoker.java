/*
 * Wraps a MainState in a no-argument callback that, each time it is invoked, reads the owner's
 * onBackClick, runs it if it is set, and returns Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final MainState owner;

    public CallbackInvoker(MainState mainState, int i) {
        this.kind = i;
        this.owner = mainState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The handler is read on every invoke rather than at construction, so a handler
                // assigned to the owner later is still picked up; a null handler does nothing.
                Function0 function0 = this.owner.onBackClick;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                Function0 function02 = this.owner.onBackClick;
                if (function02 != null) {
                    function02.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
