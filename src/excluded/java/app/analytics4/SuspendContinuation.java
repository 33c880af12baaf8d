/*
 * Continuation frame for a suspending call in ImageLoadManager: on resume it stores the result,
 * sets the top bit of resultState, and re-enters waitAndMarkReady with itself as the frame.
 */
package app.analytics4;

public final class SuspendContinuation extends gu.c_2 {
    public Object result;
    public int resultState;
    public final ImageLoadManager this$0;

    public SuspendContinuation(ImageLoadManager imageLoadManager, gu.c_2 continuation) {
        super(continuation);
        this.this$0 = imageLoadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the sign bit and leaves the lower bits of resultState as they were.
        this.resultState |= 0x80000000;
        return ImageLoadManager.waitAndMarkReady(this.this$0, this);
    }
}
