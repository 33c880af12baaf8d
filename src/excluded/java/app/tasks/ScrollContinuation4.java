package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the scroller and block for PlacementRegistry.place, and re-enters that method with null
 * and zero arguments when resumed.
 */
public final class ScrollContinuation4 extends gu.c_2 {
    public l2.k0_2 scroller;
    public Function1 block;
    public Object result;
    public int label;

    public ScrollContinuation4(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, so place reads its values from the
        // saved fields.
        this.label |= Integer.MIN_VALUE;
        return PlacementRegistry.place(null, 0L, null, ScrollContinuation4.this);
    }
}
