/*
 * Holds one animated value for an AnimationHolder, pairing the current and target values with a
 * converter and a NodeChild built from the given spec, while reads go through valueState.
 */
package app.animation2;

import app.runtime.BackStackEntryFlow;
import app.runtime.LazyStateHolder;
import app.runtime.MutableState;

public final class AnimatedValue implements BackStackEntryFlow {
    public final SessionUtils converter;
    public final AnimationHolder owner;
    public NodeChild animation;
    public Object currentValue;
    public boolean isFinished;
    public boolean isInitialized;
    public long lastFrameTimeNanos;
    public Object targetValue;
    public final MutableState valueState;

    public AnimatedValue(AnimationHolder owner, Object currentValue, Object targetValue, SessionUtils converter, AnimSpec animationSpec) {
        this.owner = owner;
        this.currentValue = currentValue;
        this.targetValue = targetValue;
        this.converter = converter;
        this.valueState = androidx.compose.runtime.d_2.j(currentValue);
        // The NodeChild captures currentValue and targetValue as they are at construction; later
        // writes to those fields do not rebuild it.
        this.animation = new NodeChild(animationSpec, this.converter, this.currentValue, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        // Reads the state, not the currentValue field, so the two can differ.
        return ((LazyStateHolder) this.valueState).getValue();
    }
}
