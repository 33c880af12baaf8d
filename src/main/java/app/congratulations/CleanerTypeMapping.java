/*
 * Builds, at class load, a table that maps CleanerType ordinals 0, 1 and 2 to 1, 2 and 3;
 * unwritten slots stay 0.
 */
package app.congratulations;

public abstract class CleanerTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[cleaner.CleanerType.values().length];
        try {
            cleaner.CleanerType junkCleaner = cleaner.CleanerType.JUNK_CLEANER;
            // These writes need CleanerType to have at least three constants, because the catches
            // cover only NoSuchFieldError.
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cleaner.CleanerType junkCleaner = cleaner.CleanerType.JUNK_CLEANER;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cleaner.CleanerType junkCleaner = cleaner.CleanerType.JUNK_CLEANER;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
