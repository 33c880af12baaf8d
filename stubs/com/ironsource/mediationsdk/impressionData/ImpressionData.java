package com.ironsource.mediationsdk.impressionData;

/** Stand-in for ironSource's com.ironsource.mediationsdk.impressionData.ImpressionData: one ad impression with its revenue. */
public class ImpressionData {
    public Double getRevenue() { return 0.0; }
}
