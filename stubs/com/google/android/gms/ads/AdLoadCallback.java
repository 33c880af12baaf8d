package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoadCallback. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
