/*
 * Validates the builder's product list and copies it, with the account id and personalization
 * flag, into a new BillingFlowParams.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzbw;

import java.util.ArrayList;
import java.util.Iterator;

public final class BillingFlowParamsBuilder {
    public androidx.appcompat.widget.a_2 subscriptionUpdateParamsBuilder;
    public boolean isOfferPersonalized;
    public ArrayList productDetailsParamsList;
    public String obfuscatedAccountId;

    public final BillingFlowParams build() {
        boolean hasPackageName = true;
        // A null or empty product list is rejected first, so the later reads of
        // productDetailsParamsList in this method never see null.
        boolean hasProducts = this.productDetailsParamsList != null && !this.productDetailsParamsList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        ArrayList arrayList = this.productDetailsParamsList;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // A single null entry rejects the whole list; for example, [p1, null] throws.
                if (((ProductDetailsParams) it.next()) == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
            }
        }
        final BillingFlowParams billingFlowParams = new BillingFlowParams();
        // hasPackageName is decided from the first product only: it is false when that product's
        // JSON has no packageName or an empty one, since optString returns an empty string for a
        // missing key.
        if (!hasProducts || ((ProductDetailsParams) this.productDetailsParamsList.get(0)).productDetails.json.optString("packageName").isEmpty()) {
            hasPackageName = false;
        }
        billingFlowParams.hasPackageName = hasPackageName;
        billingFlowParams.obfuscatedAccountId = this.obfuscatedAccountId;
        // subscriptionUpdateParamsBuilder must already be set, as newBuilder() does; a builder
        // made with the plain constructor leaves it null.
        billingFlowParams.subscriptionUpdateParams = this.subscriptionUpdateParamsBuilder.b();
        // The update-params list starts empty, and build() adds nothing to it.
        billingFlowParams.subscriptionUpdateParamsList = new ArrayList();
        billingFlowParams.isOfferPersonalized = this.isOfferPersonalized;
        ArrayList arrayList2 = this.productDetailsParamsList;
        if (arrayList2 != null) {
            billingFlowParams.productDetailsList = zzbw.zzj(arrayList2);
        } else {
            billingFlowParams.productDetailsList = zzbw.zzk();
        }
        return billingFlowParams;
    }
}
