package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScrollBehavior {
    /**
     * Runs {@code block} as a scroll with the given {@code scrollPriority}.
     */
    Object scroll(y.g1_2 scrollPriority, Function2 block, Continuation continuation);

    boolean isScrollInProgress();

    /**
     * Both directions default to true. EdgeEffectScroller bypasses edge handling only when both
     * report false.
     */
    default boolean canScrollBackward() {
        return true;
    }

    default boolean canScrollForward() {
        return true;
    }

    float dispatchRawDelta(float delta);
}
