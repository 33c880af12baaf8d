package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAdLoadCallback. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
