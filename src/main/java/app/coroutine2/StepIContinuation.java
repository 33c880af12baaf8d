/*
 * Holds the counter and result of MediaLoader.getImages across a suspension. On resume, it stores
 * the result and calls getImages on the same loader with this frame.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepIContinuation extends ContinuationImpl {
    public Object result;
    public int counter;
    public final MediaLoader media;

    public StepIContinuation(MediaLoader loader, ContinuationImpl completion) {
        super(completion);
        media = loader;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        result = data;
        counter |= -2147483648;
        return media.getImages(this);
    }
}
