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
                return this.owner.isStepVisible(((Number) this.owner.remoteConfigs.primaryStep.invoke()).intValue());

            case 1:
                return this.owner.isStepVisible(((Number) this.owner.remoteConfigs.secondaryStep.invoke()).intValue());

            default:
                RemoteConfigGate gate = this.owner;
                boolean showStep = false;
                if (gate.isStepVisible(((Number) gate.remoteConfigs.purchaseStep.invoke()).intValue())) {
                    // The stored purchase flag is read but ignored; this branch never sets the result.
                    gate.prefHelper.preferences.getBoolean("isAppPurchased", false);
                    if (1 == 0) {
                        showStep = true;
                    }
                }
                return Boolean.valueOf(showStep);
        }
    }
}
