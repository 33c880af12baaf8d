/*
 * Keeps the resume state for DecayController.decay and calls back into that method when the
 * suspended call resumes.
 */
package app.tasks;

public final class DecayContinuation extends gu.c_2 {
    public Object result;

    public int label;

    public final DecayController owner;

    public DecayContinuation(DecayController owner, gu.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption before decay is re-entered with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.decay(this);
    }
}
