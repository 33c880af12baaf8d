/*
 * Holds the counter and result that MediaLoader.updateImages needs across a suspension. When
 * resumed, it stores the result and calls updateImages again with false and this frame.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepDContinuation extends ContinuationImpl {
    public Object result;
    public int counter;
    public final MediaLoader media;

    public StepDContinuation(MediaLoader loader, ContinuationImpl completion) {
        super(completion);
        media = loader;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        result = data;
        counter |= -2147483648;
        return MediaLoader.updateImages(media, false, this);
    }
}
