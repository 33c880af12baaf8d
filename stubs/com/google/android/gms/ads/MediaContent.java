package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.MediaContent. */
public interface MediaContent {
}
