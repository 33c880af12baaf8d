/*
 * Fetches for an f93 request and takes a Kotlin continuation, so implementations may suspend.
 */
package app.core;

import ads_mobile_sdk.f93;

import kotlin.coroutines.Continuation;

public interface SuspendFetcher {
    Object fetch(f93 request, Continuation continuation);
}
