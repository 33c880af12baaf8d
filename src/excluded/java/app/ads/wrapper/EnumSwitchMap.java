/*
 * Builds tables at class load that map each enum constant's position to a 1-based case number for
 * switch statements, and publishes the FocusStatus table in the public field. Each assignment sits
 * in its own try block, so a NoSuchFieldError leaves that slot at 0 instead of failing class
 * initialisation.
 */
package app.ads.wrapper;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$ads$wrapper$FocusMode;

    static {
        int[] iArr = new int[FocusMode.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FocusMode[] values = FocusMode.values();
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        int[] statusArr = new int[FocusStatus.values().length];
        try {
            statusArr[0] = 1;
        } catch (NoSuchFieldError e3) {
        }
        try {
            FocusStatus focused = FocusStatus.Focused;
            statusArr[1] = 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            FocusStatus focused = FocusStatus.Focused;
            statusArr[2] = 3;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$app$ads$wrapper$FocusMode = statusArr;
    }
}
