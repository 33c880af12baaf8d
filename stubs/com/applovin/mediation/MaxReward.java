package com.applovin.mediation;

/** Stand-in for AppLovin MAX's com.applovin.mediation.MaxReward. */
public interface MaxReward {
    String getLabel();
    int getAmount();
}
