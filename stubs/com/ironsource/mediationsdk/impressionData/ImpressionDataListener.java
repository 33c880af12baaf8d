package com.ironsource.mediationsdk.impressionData;

/** Stand-in for ironSource's com.ironsource.mediationsdk.impressionData.ImpressionDataListener. */
public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
