package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus (no adapters here). */
public interface InitializationStatus {
}
