/*
 * Contract for a loaded ad: it exposes the ad's unit id, format, metadata, callbacks, price and
 * response info, can be destroyed, and loads through a Kotlin continuation.
 */
package app.core;

import ads_mobile_sdk.e33;
import ads_mobile_sdk.s72;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import kotlin.coroutines.Continuation;

public interface AdInstance {
    void destroy();

    ads_mobile_sdk.h1_2 getAdCallbacks();

    e33 getAdMetadata();

    s72 getAdFormat();

    String getAdUnitId();

    double getPrice();

    ResponseInfo getResponseInfo();

    Object loadAd(Continuation continuation);

    void setResponseInfo(ResponseInfo responseInfo);
}
