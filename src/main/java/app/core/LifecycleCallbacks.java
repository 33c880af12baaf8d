/*
 * Every hook has a default: onReset does nothing, and the three continuation-taking hooks return
 * Unit.INSTANCE at once, so implementers override only what they need.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LifecycleCallbacks {
    default void onReset() {
    }

    default Object onStart(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onStartWithFlag(boolean flag, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object onStop(boolean flag, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
