package com.applovin.mediation;

/** Stand-in for AppLovin MAX's com.applovin.mediation.MaxRewardedAdListener. */
public interface MaxRewardedAdListener extends MaxAdListener {
    default void onRewardedVideoStarted(MaxAd ad) {}
    default void onRewardedVideoCompleted(MaxAd ad) {}
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
