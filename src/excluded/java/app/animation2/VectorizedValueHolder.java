/*
 * Keeps a current and a target value in two observable states, both seeded with the initial value,
 * behind ImageList's get and set contract.
 */
package app.animation2;

import app.images.ImageList;

import app.runtime.LazyStateHolder;
import app.runtime.MutableState;

public final class VectorizedValueHolder extends ImageList {
    public final MutableState valueState;
    public final MutableState targetState;

    public VectorizedValueHolder(Object initialValue) {
        super(6);
        this.valueState = androidx.compose.runtime.d_2.j(initialValue);
        this.targetState = androidx.compose.runtime.d_2.j(initialValue);
    }

    @Override
    public final Object getCurrent() {
        return ((LazyStateHolder) this.valueState).getValue();
    }

    @Override
    public final Object getTarget() {
        return ((LazyStateHolder) this.targetState).getValue();
    }

    /**
     * Only the current value is written; nothing here writes targetState after construction.
     */
    @Override
    public final void setCurrent(Object value) {
        ((LazyStateHolder) this.valueState).setValue(value);
    }

    /**
     * reset and stop leave both states untouched.
     */
    @Override
    public final void reset(TransitionModel transition) {
    }

    @Override
    public final void stop() {
    }
}
