/*
 * A continuation that stores the resumed value and re-enters AppAdsService.awaitResult with
 * itself.
 */
package app.pipeline;

import app.coroutines2.ContinuationImpl;

public final class ResumableStep extends ContinuationImpl {
    public AppAdsService savedOwner;
    public final AppAdsService owner;
    public Object result;
    public int label;

    public ResumableStep(AppAdsService appAdsService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = appAdsService;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, which is the Kotlin state-machine
        // marker for a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
