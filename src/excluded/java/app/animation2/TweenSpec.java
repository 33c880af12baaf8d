/*
 * Float tween that waits delayNanos, then moves from the initial to the target value over
 * durationNanos, shaped by an Easing. Velocity is a one-millisecond backward difference of that
 * value curve.
 */
package app.animation2;

public final class TweenSpec implements FloatSpec {
    public final int durationMillis;
    public final long durationNanos;
    public final Easing easing;
    public final long delayNanos;

    public TweenSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        this.durationNanos = durationMillis * 1_000_000L;
        this.delayNanos = delayMillis * 1_000_000L;
    }

    @Override
    public final float valueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long clampedTime = playTimeNanos - this.delayNanos;
        if (clampedTime < 0) {
            clampedTime = 0;
        }
        long duration = this.durationNanos;
        if (clampedTime > duration) {
            clampedTime = duration;
        }
        // Play time is clamped into [0, duration] after the delay, and a zero duration jumps
        // straight to the end; with 300 ms and a 100 ms delay, play time 250 ms gives 0.5.
        float playTimeScale = (this.durationMillis == 0) ? 1.0f : (float) clampedTime / duration;
        float eased = this.easing.transform(playTimeScale);
        return (initialValue * (1 - eased)) + (targetValue * eased);
    }

    @Override
    public final float velocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long clampedTime = playTimeNanos - this.delayNanos;
        if (clampedTime < 0) {
            clampedTime = 0;
        }
        long duration = this.durationNanos;
        // duration becomes the smaller of the clamped time and the full duration; when it is zero,
        // still inside the delay, the given velocity is returned unchanged.
        if (clampedTime <= duration) {
            duration = clampedTime;
        }
        if (duration == 0) {
            return initialVelocity;
        }
        // Difference over the last millisecond, scaled to units per second: 0 to 100 over 1000 ms
        // with an easing that returns its input gives (50.0 - 49.9) × 1000 = 100 at 500 ms.
        return (valueFromNanos(duration + this.delayNanos, initialValue, targetValue, initialVelocity)
                - valueFromNanos(duration + this.delayNanos - 1_000_000L, initialValue, targetValue, initialVelocity))
                * 1000.0f;
    }

    @Override
    public final long totalDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        // The total length includes the delay.
        return this.delayNanos + this.durationNanos;
    }
}
