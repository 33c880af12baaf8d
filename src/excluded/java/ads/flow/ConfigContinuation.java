/*
 * Holds the saved state of a suspended ConfigLoader.resolve call and resumes it: invokeSuspend
 * stores the value it is resumed with in result, then calls resolve again with this object.
 */
package ads.flow;

import app.coroutines2.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {

    public int state;

    public final ConfigLoader owner;

    public Object result;

    public ConfigContinuation(ConfigLoader owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
