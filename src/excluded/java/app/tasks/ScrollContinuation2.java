package app.tasks;

import kotlin.coroutines.Continuation;

/**
 * Keeps the scroller, state and boolean flag for CoroutineHelpers.scrollInternal, and re-enters
 * that method with placeholder arguments when resumed.
 */
public final class ScrollContinuation2 extends gu.c_2 {
    public l2.k0_2 scroller;
    public l2.m_2 state;
    public boolean flag;
    public Object result;
    public int label;

    public ScrollContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, so the saved fields take the place
        // of the arguments.
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelpers.scrollInternal(null, false, null, ScrollContinuation2.this);
    }
}
