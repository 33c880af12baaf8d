/*
 * Holds the counter, result and saved values that MediaLoader.updateAudios needs across a
 * suspension. On resume, it stores the result and calls updateAudios again with false and this
 * frame.
 */
package app.coroutine2;

import cv.c1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {
    public Object result;
    public int stateCounter;
    public StateStorageDataCenter owner;
    public boolean flag;
    public Object value;
    public final MediaLoader media;
    public int next;
    public c1_2 flow;

    public StepBContinuation(MediaLoader loader, ContinuationImpl completion) {
        super(completion);
        media = loader;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        result = data;
        // Sets the sign bit of stateCounter and leaves its lower bits unchanged.
        stateCounter |= -2147483648;
        return MediaLoader.updateAudios(media, false, this);
    }
}
