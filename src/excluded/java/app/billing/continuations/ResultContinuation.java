package app.billing.continuations;

import androidx.appcompat.widget.a0_2;

import app.coroutines2.c_2;

/**
 * Stores the last result and the step label for a suspended call of z on its a0_2 owner, and
 * re-enters z with itself when resumed.
 */
public final class ResultContinuation extends c_2 {
    public Object result;
    public int label;
    public final a0_2 owner;

    public ResultContinuation(a0_2 receiver, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For label 0, the result is Integer.MIN_VALUE itself, because only the sign bit ends up
        // set.
        this.label |= Integer.MIN_VALUE;
        return this.owner.z(null, this);
    }
}
