/*
 * Builds a lookup table sized to the number of al1 constants, which a switch over al1 uses to pick
 * its case.
 */
package app.core;

import ads_mobile_sdk.al1;

public abstract class AlTypeSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$al1;

    // Maps al1 ordinals to switch case labels.
    static {
        int[] ordinals = new int[al1.values().length];
        try {
            // The constant at ordinal 0 gets label 1, and every other slot stays 0.
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ads_mobile_sdk$al1 = ordinals;
    }
}
