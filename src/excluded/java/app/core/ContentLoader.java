/*
 * Loading contract with four load overloads taking a bs0 state, a Uri, a string or a request;
 * three of them finish through a Kotlin Continuation and the last through an hr0 callback.
 */
package app.core;

import ads_mobile_sdk.bs0;
import ads_mobile_sdk.hr0;

import android.net.Uri;

import app.loading.LoadRequest;

import kotlin.coroutines.Continuation;

public interface ContentLoader
{
    Object load(bs0 adState, Uri uri, Continuation continuation);

    Object load(bs0 adState, String str, Continuation continuation);

    Object load(String str, Request request, Continuation continuation);

    Object load(String str, LoadRequest request, hr0 loadCallback);
}
