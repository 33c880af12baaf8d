/*
 * Keeps the Purchase being handled, the last result and the step label while acknowledgePurchase
 * on a BillingRepository is suspended, and calls that method again with itself on resume.
 */
package app.billing.continuations;

import com.android.billingclient.api.Purchase;

import app.di6.BillingRepository;

import app.coroutines2.c_2;

public final class PurchaseContinuation extends c_2 {
    public Purchase purchase;
    public Object result;
    public int label;
    public final BillingRepository owner;

    public PurchaseContinuation(BillingRepository billingRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The purchase argument is null here, so the resumed call can only reach the purchase
        // through this object's field.
        return this.owner.acknowledgePurchase(null, this);
    }
}
