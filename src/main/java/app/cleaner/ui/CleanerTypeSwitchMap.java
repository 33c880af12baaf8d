/*
 * Builds at class load an int table with one slot per CleanerType constant, and sets slot 0 to 1.
 */
package app.cleaner.ui;

import cleaner.CleanerType;

/**
 * Switch lookup table mapping [CleanerType] constants to case indices.
 */
public abstract class CleanerTypeSwitchMap {
    public static final int[] $SwitchMap$app$cleaner$CleanerType;

    static {
        int[] map = new int[CleanerType.values().length];
        // A missing JUNK_CLEANER field is ignored, which leaves slot 0 at 0.
        try {
            CleanerType junkCleaner = CleanerType.JUNK_CLEANER;
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$cleaner$CleanerType = map;
    }
}
