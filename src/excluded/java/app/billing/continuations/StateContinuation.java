/*
 * Keeps a ModuleDispatcher, the last result and the step label across suspensions of m on its a0_2
 * owner, and re-enters m with itself when resumed.
 */
package app.billing.continuations;

import androidx.appcompat.widget.a0_2;

import app.di4.ModuleDispatcher;

import app.coroutines2.c_2;

public final class StateContinuation extends c_2 {
    public ModuleDispatcher state;
    public Object result;
    public int label;
    public final a0_2 owner;

    public StateContinuation(a0_2 receiver, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Four null arguments are passed, so the resumed call gets its saved state only through
        // this object's fields.
        return this.owner.m(null, null, null, null, this);
    }
}
