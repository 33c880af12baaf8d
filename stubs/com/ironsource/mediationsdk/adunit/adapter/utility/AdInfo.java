package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Stand-in for ironSource's com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo. */
public class AdInfo {
    /**
     * Fixed text here, while the SDK's AdInfo prints the ad's details, such as its network.
     */
    @Override
    public String toString() { return "AdInfo"; }
}
