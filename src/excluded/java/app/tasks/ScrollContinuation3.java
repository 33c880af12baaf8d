package app.tasks;

import kotlin.coroutines.Continuation;

/**
 * Keeps the scroller and label for CoroutineHelpers.awaitIdle, and re-enters that method with a
 * null first argument when resumed.
 */
public final class ScrollContinuation3 extends gu.c_2 {
    public l2.k0_2 scroller;
    public Object result;
    public int label;

    public ScrollContinuation3(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption before awaitIdle receives this
        // object.
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelpers.awaitIdle(null, (Continuation) this);
    }
}
