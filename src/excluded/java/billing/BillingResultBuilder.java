/*
 * Collects the fields of a BillingResult and copies them into a new instance when build() is
 * called.
 */
package billing;

public final class BillingResultBuilder {
    public String debugMessage;
    public int responseCode;
    public int subresponseCode;

    public BillingResultBuilder(String debugMessage, int subresponseCode, int responseCode, int ignoredInt, long ignoredLong) {
        this.debugMessage = debugMessage;
        this.subresponseCode = subresponseCode;
        this.responseCode = responseCode;
    }

    /**
     * Each call returns a fresh result, so later changes to the builder do not affect results
     * already built.
     */
    public final BillingResult build() {
        BillingResult billingResult = new BillingResult(0);
        billingResult.responseCode = this.responseCode;
        billingResult.subresponseCode = this.subresponseCode;
        billingResult.debugMessage = this.debugMessage;
        return billingResult;
    }

    public BillingResultBuilder() {
    }
}
