/*
 * Contract for an animation sampled by play time; by default it counts as finished once play time
 * reaches its duration, with equality included.
 */
package app.animation2;

public interface AppAdsService {
    boolean isInfinite();

    AnimationVector getVectorFromNanos(long playTimeNanos);

    default boolean isFinishedAt(long playTimeNanos) {
        return playTimeNanos >= getDurationNanos();
    }

    long getDurationNanos();

    SessionUtils getConverter();

    Object getValueFromNanos(long playTimeNanos);

    Object getTargetValue();
}
