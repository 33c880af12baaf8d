/*
 * Tracks one running animation: its converter, target, duration, observable value, velocity vector
 * and start time. isRunning is kept in observable state, starts true and is cleared only by
 * cancel.
 */
package app.animation2;

import app.runtime.LazyStateHolder;
import app.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class AnimationState {
    public final SessionUtils converter;
    public final Function0 onFinished;
    public final Object targetValue;
    public final long durationNanos;
    public final MutableState valueState;
    public AnimationVector velocityVector;
    public long startTimeNanos;
    public long lastFrameTimeNanos;
    public final MutableState isRunning;

    public AnimationState(Object initialValue, SessionUtils converter, AnimationVector initialVelocityVector, long startTimeNanos, Object targetValue, long durationNanos, Function0 onFinished) {
        this.converter = converter;
        this.targetValue = targetValue;
        this.durationNanos = durationNanos;
        this.onFinished = onFinished;
        this.valueState = androidx.compose.runtime.d_2.j(initialValue);
        this.velocityVector = AnimationDefaults.copyVector(initialVelocityVector);
        this.startTimeNanos = startTimeNanos;
        // lastFrameTimeNanos starts at Long.MIN_VALUE rather than at the start time.
        this.lastFrameTimeNanos = Long.MIN_VALUE;
        this.isRunning = androidx.compose.runtime.d_2.j(Boolean.TRUE);
    }

    /**
     * Sets isRunning to false before calling onFinished, so the callback already sees the
     * animation as stopped; a second call runs onFinished again.
     */
    public final void cancel() {
        ((LazyStateHolder) this.isRunning).setValue(Boolean.FALSE);
        this.onFinished.invoke();
    }
}
