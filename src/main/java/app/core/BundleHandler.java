/*
 * Suspending-style handler that takes an Android Bundle and a Continuation and returns an Object.
 */
package app.core;

import android.os.Bundle;

import kotlin.coroutines.Continuation;

public interface BundleHandler
{
    Object handle(Bundle bundle, Continuation continuation);
}
