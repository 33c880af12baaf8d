package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.OnAdInspectorClosedListener. */
public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
