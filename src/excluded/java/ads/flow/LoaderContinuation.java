/*
 * Holds the saved state of a suspended Loader.fetch call and resumes it: invokeSuspend stores the
 * resumed value in result, then calls fetch again with this object.
 */
package ads.flow;

import app.coroutines2.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {

    public int state;

    public final Loader owner;

    public Object result;

    /**
     * Starts as null; nothing in this class assigns it.
     */
    public Loader lastLoader;

    public LoaderContinuation(Loader owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
