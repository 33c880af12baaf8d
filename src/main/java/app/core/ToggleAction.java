/*
 * Suspending-style action that is called with a checked state and a Continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ToggleAction
{
    Object onToggle(boolean checked, Continuation continuation);
}
