/*
 * Saves a list, a key, the last result and the step label between suspensions of queryProducts on
 * a BillingRepository, then re-enters queryProducts with itself when resumed.
 */
package app.billing.continuations;

import java.util.ArrayList;

import app.di6.BillingRepository;

import app.coroutines2.c_2;

public final class ListContinuation extends c_2 {
    public ArrayList items;
    public String key;
    public Object result;
    public int label;
    public final BillingRepository owner;

    public ListContinuation(BillingRepository billingRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value delivered on resume is stored before re-entry, so it is in place when
        // queryProducts runs again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryProducts(null, null, this);
    }
}
