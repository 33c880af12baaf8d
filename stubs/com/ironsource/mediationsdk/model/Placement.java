package com.ironsource.mediationsdk.model;

/** Stand-in for ironSource's com.ironsource.mediationsdk.model.Placement (a rewarded placement). */
public class Placement {
    public String getRewardName() { return "reward"; }
    public int getRewardAmount() { return 1; }
}
