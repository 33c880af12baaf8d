package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * Always null in this stub, while the SDK's LoadAdError gives the failed request's response
     * info when it has one.
     */
    public ResponseInfo getResponseInfo() { return null; }
}
