/*
 * Holds the counter and result that MediaLoader.updateVideos needs across a suspension. When
 * resumed, it stores the result and calls updateVideos again with false and this frame.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepEContinuation extends ContinuationImpl {
    public Object result;
    public int counter;
    public final MediaLoader media;

    public StepEContinuation(MediaLoader loader, ContinuationImpl completion) {
        super(completion);
        media = loader;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        result = data;
        counter |= -2147483648;
        return MediaLoader.updateVideos(media, false, this);
    }
}
