/*
 * Stores the arguments of one CommonComponents.TabItem call and, when invoked, repeats that call
 * with flags | 1 passed through e1.j.B.
 */
package app.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RetryLambda implements Function2 {
    public final int index;
    public final boolean visible;
    public final Function0 onRetry;
    public final int flags;

    /**
     * The constructor takes index, flags, onRetry, visible; invoke passes them on as index,
     * updated flags, composer, onRetry, visible.
     */
    public RetryLambda(int index, int flags, Function0 onRetry, boolean visible) {
        this.index = index;
        this.visible = visible;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        e1.o_2 composer = (e1.o_2) o;
        ((Integer) o2).intValue();
        int changedFlags = e1.j.B(flags | 1);
        CommonComponents.TabItem(index, changedFlags, composer, onRetry, visible);
        return Unit.INSTANCE;
    }
}
