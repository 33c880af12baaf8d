package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads SDK's com.google.ads.mediation.admob.AdMobAdapter, named as the key of AdMob network extras. */
public final class AdMobAdapter {
}
