/*
 * Holds the state of a suspended call into ContinuationHandler.b: maps, an iterator, a flag and
 * other values kept across suspensions. On resumption, invokeSuspend stores the result, marks
 * suspendFlags and re-enters owner.b with this same object.
 */
package app.coroutine;

import app.semaphore.ReadyFlag;

import app.coroutines2.c_2;

import java.util.Iterator;
import java.util.Map;

public final class HandlerContinuation extends c_2 {

    public Object pendingValue;
    public final ContinuationHandler owner;
    public Map keyMap;
    public Object result;
    public int suspendFlags;
    public Map valueMap;
    public Iterator keyIterator;
    public ScopedAction state;
    public ReadyFlag sourceFlow;

    public HandlerContinuation(ContinuationHandler owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is ORed in, so the lower bits of suspendFlags keep their values.
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.b(this);
    }
}
