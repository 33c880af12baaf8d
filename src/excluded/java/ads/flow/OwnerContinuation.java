/*
 * Holds the saved state of a suspended Highlight.load call and resumes it: invokeSuspend stores
 * the resumed value in result, then calls load again with this object.
 */
package ads.flow;

import app.coroutines2.ContinuationImpl;
import app.semaphore.SemaphoreWaiter;

public final class OwnerContinuation extends ContinuationImpl {

    public int state;

    public final Highlight owner;

    /**
     * Starts as null, as does sink below; nothing in this class assigns either field.
     */
    public Object pending;

    public Object result;

    public SemaphoreWaiter sink;

    public OwnerContinuation(Highlight owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
