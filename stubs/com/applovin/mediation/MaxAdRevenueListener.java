package com.applovin.mediation;

/** Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdRevenueListener. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
