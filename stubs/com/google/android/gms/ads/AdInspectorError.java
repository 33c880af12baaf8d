package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdInspectorError. */
public final class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
