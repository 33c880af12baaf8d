package app.tasks;

/**
 * Saved ScrollStateMachine state: a velocity tracker and whether a sample was taken.
 */
public final class VelocityState extends ScrollStateMachine {
    public VelocityTracker tracker;
    public boolean hasSample;
}
