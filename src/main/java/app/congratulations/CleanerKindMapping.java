/*
 * Builds, at class load, a table that maps a CleanerType ordinal to a 1-based number: ordinal 0
 * gives 1, ordinal 1 gives 2, and any higher ordinal keeps 0.
 */
package app.congratulations;

public abstract class CleanerKindMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] actionMapping = new int[cleaner.ActionState.values().length];
        try {
            actionMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            actionMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] mapping = new int[cleaner.CleanerType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cleaner.CleanerType junkCleaner = cleaner.CleanerType.JUNK_CLEANER;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
