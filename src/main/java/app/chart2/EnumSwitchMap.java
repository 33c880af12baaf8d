/*
 * Builds a table indexed by RepeatInterval ordinal in which DAILY maps to 1 and every other
 * constant stays 0. If DAILY is missing at run time, the error is swallowed and the table stays
 * all zero.
 */
package app.chart2;

import app.schedule.RepeatInterval;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$schedule$RepeatInterval;

    static {
        int[] switchMap = new int[RepeatInterval.values().length];
        try {
            switchMap[RepeatInterval.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$schedule$RepeatInterval = switchMap;
    }
}
