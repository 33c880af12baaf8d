package app.core;

/**
 * Implements kotlin.coroutines.g_2 without adding members of its own.
 */
public final class ContinuationHolder implements kotlin.coroutines.g_2 {
}
