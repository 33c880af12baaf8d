/*
 * Builds, at class load, a table sized to sz1's constant count in which only slot 1 is set, to 1;
 * every other slot stays 0.
 */
package app.core;

import ads_mobile_sdk.sz1;

public abstract class SwitchMapHolderTwo {
    public static final int[] $SwitchMap$ads_mobile_sdk$sz1;

    static {
        int[] map = new int[sz1.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ads_mobile_sdk$sz1 = map;
    }
}
