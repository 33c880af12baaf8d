/*
 * Saved ScrollStateMachine state: an offset, a finished flag and an animation.
 */
package app.tasks;

public final class OffsetState2 extends ScrollStateMachine {
    public boolean isFinished;
    public long offset;
    public i2.b_2 animation;
}
