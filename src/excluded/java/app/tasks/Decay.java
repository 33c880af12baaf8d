/*
 * Gives Decay implementers a shared ScrollDefaults reference and a helper that limits one velocity
 * step against an overscroll limit.
 */
package app.tasks;

public interface Decay {

        ScrollDefaults defaults = ScrollDefaults.INSTANCE;

        default float decayOffset(float velocity, float distance, float overscrollLimit) {
            float offset = distance + velocity;
            // Returns 0 when a non-negative velocity lands past the limit or a negative one lands
            // at or below it; otherwise returns the smaller in magnitude of velocity and the gap
            // to the limit.
            return ((velocity < 0.0f || offset <= overscrollLimit)
                    && (velocity >= 0.0f || offset > overscrollLimit))
                    ? ((Math.abs(velocity) >= Math.abs(offset - overscrollLimit)) ? offset - overscrollLimit : velocity)
                    : 0.0f;
        }
    }
