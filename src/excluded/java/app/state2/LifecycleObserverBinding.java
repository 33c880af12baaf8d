/*
 * Serves as the result of a Compose disposable effect. When the effect is disposed, it passes
 * observer to J on the owner's player (cast to d0_2) and passes lifecycleObserver to c on the
 * object from lifecycle.getLifecycle().
 */
package app.state2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.v_2;

import app.lifecycle.LifecycleListener;

import c6.d0_2;

public final class LifecycleObserverBinding implements DisposableEffectResult {
    public final v_2 lifecycle;
    public final LifecycleListener lifecycleObserver;
    public final QueueViewModel owner;
    public final InstanceFactory observer;

    public LifecycleObserverBinding(QueueViewModel owner, InstanceFactory observer, v_2 lifecycle, LifecycleListener lifecycleObserver) {
        this.owner = owner;
        this.observer = observer;
        this.lifecycle = lifecycle;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        ((d0_2) owner.player).J(observer);
        lifecycle.getLifecycle().c(lifecycleObserver);
    }
}
