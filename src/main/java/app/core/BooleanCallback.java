/*
 * Callback that receives one boolean result and returns Kotlin's Unit.
 */
package app.core;

import kotlin.Unit;

public interface BooleanCallback
{
    Unit onResult(boolean flag);
}
