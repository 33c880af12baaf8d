/*
 * Keeps the resume state for ScrollSession.runSession and passes the owning session back in when
 * resumed.
 */
package app.tasks;

public final class ScrollContinuation5 extends gu.c_2 {
    public Object result;
    public int label;
    public final ScrollSession owner;

    public ScrollContinuation5(ScrollSession owner, gu.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption before runSession is called again.
        this.label |= Integer.MIN_VALUE;
        return ScrollSession.runSession(owner, this);
    }
}
