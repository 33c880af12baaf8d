package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.OnInitializationCompleteListener. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
