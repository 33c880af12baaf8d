/*
 * Keeps a SemaphoreWaiter, an index, the last result and the step label for a suspended
 * processItem call on a BillingRepository, and re-enters processItem with itself as its only
 * argument on resume.
 */
package app.billing.continuations;

import app.di6.BillingRepository;
import app.semaphore.SemaphoreWaiter;

import app.coroutines2.c_2;

public final class ItemContinuation extends c_2 {
    public SemaphoreWaiter item;
    public int index;
    public Object result;
    public int label;
    public final BillingRepository owner;

    public ItemContinuation(BillingRepository billingRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is forced on; the step number in the low bits is left as it was.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processItem(this);
    }
}
