/*
 * Holds the settings for launching a purchase flow, filled in by BillingFlowParamsBuilder.build().
 * newBuilder() returns a builder whose subscription-update builder starts with b set to 0 and a
 * set to true, so build() can read it without extra setup.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzbw;

import java.util.ArrayList;

import params.SubscriptionUpdateParams;

public final class BillingFlowParams {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public zzbw productDetailsList;
    public ArrayList subscriptionUpdateParamsList;
    public boolean isOfferPersonalized;

    public static BillingFlowParamsBuilder newBuilder() {
        BillingFlowParamsBuilder billingFlowParamsBuilder = new BillingFlowParamsBuilder();
        androidx.appcompat.widget.a_2 updateParamsBuilder = new androidx.appcompat.widget.a_2();
        updateParamsBuilder.b = 0;
        updateParamsBuilder.a = true;
        billingFlowParamsBuilder.subscriptionUpdateParamsBuilder = updateParamsBuilder;
        return billingFlowParamsBuilder;
    }
}
