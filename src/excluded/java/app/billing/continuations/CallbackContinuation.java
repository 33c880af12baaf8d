/*
 * Holds the success, cancel and error callbacks, the BillingConfig, the last result and the step
 * label of a suspended runWithCallbacks call on a BillingRepository, and resumes it by calling
 * runWithCallbacks again with itself.
 */
package app.billing.continuations;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.di6.BillingRepository;
import billing.BillingConfig;

import app.coroutines2.c_2;

public final class CallbackContinuation extends c_2 {
    public Function1 onSuccess;
    public Function0 onCancel;
    public Function1 onError;
    public BillingConfig config;
    public Object result;
    public int label;
    public final BillingRepository owner;

    public CallbackContinuation(BillingRepository billingRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null, so any state the resumed call reads has to come from this
        // object rather than from the parameters.
        return this.owner.runWithCallbacks(null, null, null, this);
    }
}
