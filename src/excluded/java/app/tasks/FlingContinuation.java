/*
 * Keeps the resume state for FlingController.runAnimation and re-enters it with null arguments,
 * letting it read its saved state from this object.
 */
package app.tasks;

public final class FlingContinuation extends gu.c_2 {
    public Object result;

    public int label;

    public final FlingController owner;

    public FlingContinuation(FlingController owner, gu.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption before runAnimation receives this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runAnimation(null, null, this);
    }
}
