package app.tasks;

/**
 * Saved ScrollStateMachine state holding a single packed velocity.
 */
public final class VelocityState2 extends ScrollStateMachine {
    public long velocity;
}
