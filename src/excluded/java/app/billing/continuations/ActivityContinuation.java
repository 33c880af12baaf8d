/*
 * Carries the saved state of one suspended launchPurchaseFlow call on a BillingRepository
 * (activity, dialog, sku, last result and step label), and resumes that call by invoking
 * launchPurchaseFlow again with itself.
 */
package app.billing.continuations;

import android.app.Activity;

import app.di6.BillingRepository;
import billing.DialogInfo;

import app.coroutines2.c_2;

public final class ActivityContinuation extends c_2 {
    public Activity activity;
    public DialogInfo dialog;
    public String sku;
    public Object result;
    public int label;
    public final BillingRepository owner;

    public ActivityContinuation(BillingRepository billingRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the step number in the low bits and raises the sign bit. For example, label
        // 2 becomes 2 | Integer.MIN_VALUE = -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.launchPurchaseFlow(null, null, null, this);
    }
}
