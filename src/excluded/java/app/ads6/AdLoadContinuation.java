/*
 * Keeps the suspended state of AdLoaderImpl.loadAd (resume label, last result, a saved AdInfo).
 * When resumed, it stores the result and calls loadAd again with itself.
 */
package app.ads6;

import com.mobile.monetization.core.models.ad.local.AdInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AdLoaderImpl owner;
    public AdInfo adInfo;

    public AdLoadContinuation(AdLoaderImpl loader, ContinuationImpl wrapper) {
        super(wrapper);
        owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the lower bits of label unchanged.
        label |= -2147483648;
        return owner.loadAd(null, this);
    }
}
