package com.google.android.libraries.ads.mobile.sdk.common;

/** Stand-in for Google Mobile Ads (next-gen) com.google.android.libraries.ads.mobile.sdk.common.LoadAdError: why a load failed. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
