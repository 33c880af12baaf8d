/*
 * Returns, for one of three steps, whether RemoteConfigGate.isStepVisible accepts a session count
 * read from the gate's remote configs. kind 0 uses the language count, 1 the onboarding count, and
 * any other value the premium count, which is also checked against a stored purchase flag.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class PurchaseStateCheck implements Function0 {
    public final int kind;
    public final RemoteConfigGate owner;

    public PurchaseStateCheck(RemoteConfigGate gate, int index) {
        this.kind = index;
        this.owner = gate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each count is read through invoke and unboxed via Number; kinds 0 and 1 return
                // isStepVisible's result unchanged.
                return this.owner.isStepVisible(((Number) this.owner.getRemoteConfigs().languageSessionCount.invoke()).intValue());

            case 1:
                return this.owner.isStepVisible(((Number) this.owner.getRemoteConfigs().onboardingSessionCount.invoke()).intValue());

            default:
                RemoteConfigGate gate = this.owner;
                boolean showStep = false;
                if (gate.isStepVisible(((Number) gate.getRemoteConfigs().premiumSessionCount.invoke()).intValue())) {
                    // The premium step shows only while the app is not purchased.
                    if (!gate.getPrefHelper().getPrefs().getBoolean("isAppPurchased", false)) {
                        showStep = true;
                    }
                }
                return Boolean.valueOf(showStep);
        }
    }
}
