package app.core;

/**
 * Implements kotlin.coroutines.CoroutineContext.Key without adding members of its own.
 */
public final class ContinuationHolder implements kotlin.coroutines.CoroutineContext.Key {
}
