package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Google Mobile Ads SDK (classic) entry class com.google.android.gms.ads.MobileAds: starts nothing, reports completion on the main thread. */
public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdInspectorClosed(null));
    }
}
