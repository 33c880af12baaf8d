/*
 * A deferred callback that, when invoked, casts the holder's a field to AdGroupLoadWrapper and
 * reports the captured AdGroupResult through onAdShown.
 */
package app.storage;

import com.google.crypto.tink.internal.n0_2;

import adgroup.AdGroupLoadWrapper;

import ads.state.AdGroupResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StorageCallback implements Function0 {
    public final int variant;
    public final n0_2 holder;
    public final AdGroupResult result;

    public StorageCallback(n0_2 storageHolder, AdGroupResult adGroupResult, int i) {
        this.variant = i;
        this.holder = storageHolder;
        this.result = adGroupResult;
    }

    @Override 
    public final Object invoke() {
        // Both branches do the same thing, so variant does not change the outcome; a holder whose
        // a field is not an AdGroupLoadWrapper fails with ClassCastException.
        switch (this.variant) {
            case 0:
                n0_2 storageHolder = this.holder;
                AdGroupLoadWrapper adGroupLoadWrapper = (AdGroupLoadWrapper) storageHolder.a;
                adGroupLoadWrapper.onAdShown(this.result);
                return Unit.INSTANCE;
            default:
                n0_2 storageHolder2 = this.holder;
                AdGroupLoadWrapper adGroupLoadWrapper2 = (AdGroupLoadWrapper) storageHolder2.a;
                adGroupLoadWrapper2.onAdShown(this.result);
                return Unit.INSTANCE;
        }
    }
}
