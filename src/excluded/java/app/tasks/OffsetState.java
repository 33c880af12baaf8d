/*
 * Saved ScrollStateMachine state: one offset and its i2.b_2 animation.
 */
package app.tasks;

public final class OffsetState extends ScrollStateMachine {
    public long offset;
    public i2.b_2 animation;
}
