/*
 * Builds the switch table for Answer: the entry at index 2 is set to 1, and if the Answer.Yes
 * field is missing, the table stays all zeros.
 */
package app.tasks;

public abstract class ScrollModeMap {
    public static final int[] $SwitchMap$app$tasks$Answer;

    static {
        int[] modes = new int[Answer.values().length];
        try {
            Answer answer = Answer.Yes;
            modes[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$tasks$Answer = modes;
    }
}
