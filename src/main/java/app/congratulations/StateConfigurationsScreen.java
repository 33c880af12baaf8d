/*
 * Holds three independent screen flags as an immutable value, with field-by-field equals, hashCode
 * and toString and a copy helper that changes only selected flags.
 */
package app.congratulations;

public final class StateConfigurationsScreen {
    public final boolean isShowTipBox;
    public final boolean showRateUsDialog;
    public final boolean showExitScreenConfirmation;

    public StateConfigurationsScreen(boolean isShowTipBox2, boolean showRateUsDialog2, boolean showExitScreenConfirmation2) {
        this.isShowTipBox = isShowTipBox2;
        this.showRateUsDialog = showRateUsDialog2;
        this.showExitScreenConfirmation = showExitScreenConfirmation2;
    }

    /**
     * Each set bit of i keeps the source's value instead of the passed one: 1 for isShowTipBox, 2
     * for showRateUsDialog and 4 for showExitScreenConfirmation. Example: i = 6 with z = true
     * gives a copy whose tip box is true and whose other two flags come from the source.
     */
    public static StateConfigurationsScreen copy$default(StateConfigurationsScreen stateConfigurationsScreen, boolean z, boolean z2, boolean z3, int i) {
        if ((i & 1) != 0) {
            z = stateConfigurationsScreen.isShowTipBox;
        }
        if ((i & 2) != 0) {
            z2 = stateConfigurationsScreen.showRateUsDialog;
        }
        if ((i & 4) != 0) {
            z3 = stateConfigurationsScreen.showExitScreenConfirmation;
        }
        return new StateConfigurationsScreen(z, z2, z3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateConfigurationsScreen)) {
            return false;
        }
        StateConfigurationsScreen stateConfigurationsScreen = (StateConfigurationsScreen) other;
        if (this.isShowTipBox != stateConfigurationsScreen.isShowTipBox) {
            return false;
        }
        if (this.showRateUsDialog != stateConfigurationsScreen.showRateUsDialog) {
            return false;
        }
        return this.showExitScreenConfirmation == stateConfigurationsScreen.showExitScreenConfirmation;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.isShowTipBox);
        return (((iHashCode * 31) + Boolean.hashCode(this.showRateUsDialog)) * 31) + Boolean.hashCode(this.showExitScreenConfirmation);
    }

    @Override
    public final String toString() {
        return "StateConfigurationsScreen(isShowTipBox=" + this.isShowTipBox + ", showRateUsDialog=" + this.showRateUsDialog + ", showExitScreenConfirmation=" + this.showExitScreenConfirmation + ")";
    }
}
