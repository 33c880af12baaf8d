/*
 * Keeps the resume state for DecayController.decayScroll and calls back into that method when the
 * suspended call resumes.
 */
package app.tasks;

public final class DecayScrollContinuation extends gu.c_2 {
    public Object result;

    public int label;

    public final DecayController owner;

    public DecayScrollContinuation(DecayController owner, gu.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption before decayScroll receives this
        // object again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.decayScroll(this);
    }
}
