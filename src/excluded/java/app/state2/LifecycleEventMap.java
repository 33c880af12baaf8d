/*
 * Maps n_2 ordinals to case numbers: ON_PAUSE to 1, ON_RESUME to 2, every other constant to 0.
 */
package app.state2;

import androidx.lifecycle.n_2;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$n_2;

    static {
        int[] map = new int[n_2.values().length];
        // NoSuchFieldError is caught, so a constant missing at run time leaves its slot at 0.
        try {
            map[n_2.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[n_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$n_2 = map;
    }
}
