/*
 * Turns a fling velocity into a consumed velocity. The scroll state packs the velocity as an
 * offset, EdgeEffectScroller runs it in mode 2, and the packed result is turned back into a
 * clamped float.
 */
package app.tasks;

import androidx.compose.foundation.gestures.FlingCancellationException;

public final class FlingController2 implements VelocityMapper {
    public final Timer2 scrollState;
    public final EdgeEffectScroller decay;

    public FlingController2(Timer2 scrollState, EdgeEffectScroller decay) {
        this.scrollState = scrollState;
        this.decay = decay;
    }

    @Override
    public final float fling(float initialVelocity) {
        float absVelocity = Math.abs(initialVelocity);
        Timer2 scrollState = this.scrollState;
        // A nonzero velocity while isActive is false aborts with FlingCancellationException; a
        // zero velocity passes through even when inactive.
        if (absVelocity != 0.0f && !(Boolean) scrollState.isActive.invoke()) {
            throw new FlingCancellationException();
        }
        long offset = scrollState.toOffset(scrollState.scaleDelta(initialVelocity));
        return scrollState.clampDelta(scrollState.toFloat(decay.onScroll(2, offset)));
    }
}
