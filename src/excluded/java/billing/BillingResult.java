/*
 * Carries a billing response code, a subresponse code and a debug message, built through
 * BillingResultBuilder.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzc;

import text.BooleanHashHelper;

public final class BillingResult {
    public String debugMessage;
    public int responseCode;
    public int subresponseCode;

    public BillingResult() {
    }

    public BillingResult(int i) {
    }

    /**
     * The builder starts with subresponse code 0 and an empty debug message, while responseCode
     * keeps the int default of 0.
     */
    public static BillingResultBuilder newBuilder() {
        BillingResultBuilder builder = new BillingResultBuilder();
        builder.subresponseCode = 0;
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        // The response code is rendered through zzc.zzl rather than printed as a raw number.
        return BooleanHashHelper.concat("Response Code: ", zzc.zzl(this.responseCode), ", Debug Message: ", this.debugMessage);
    }
}
