package com.applovin.mediation;

/** Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdViewAdListener. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);
    void onAdCollapsed(MaxAd ad);
}
