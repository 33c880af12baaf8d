package app.tasks;

import kotlin.coroutines.Continuation;

/**
 * Starts a fling. The Object return follows the suspend convention, so it may be a suspension
 * marker rather than a value.
 */
public interface FlingStarter {
    /**
     * Performs a fling with the given {@code velocity} using {@code scroller}.
     */
    Object start(FlingController2 scroller, float velocity, Continuation continuation);
}
