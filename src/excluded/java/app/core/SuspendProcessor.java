/*
 * Suspending-style handler that takes an f93 request and a Kotlin Continuation and returns an
 * Object.
 */
package app.core;

import ads_mobile_sdk.f93;

import kotlin.coroutines.Continuation;

public interface SuspendProcessor
{
    Object process(f93 request, Continuation continuation);
}
