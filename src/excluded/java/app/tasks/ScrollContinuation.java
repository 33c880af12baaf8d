package app.tasks;

import kotlin.coroutines.Continuation;

/**
 * Keeps the scroller, state and label for ScrollStateMachine.run, and re-enters that method with
 * null arguments when resumed.
 */
public final class ScrollContinuation extends gu.c_2 {
    public l2.k0_2 scroller;
    public l2.m_2 state;
    public Object result;
    public int label;

    public ScrollContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, so run takes its values from the
        // saved fields.
        this.label |= Integer.MIN_VALUE;
        return ScrollStateMachine.run(null, null, (ScrollContinuation) this);
    }
}
