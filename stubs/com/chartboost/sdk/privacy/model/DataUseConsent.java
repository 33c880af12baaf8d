package com.chartboost.sdk.privacy.model;

/** Stand-in for the Chartboost SDK's com.chartboost.sdk.privacy.model.DataUseConsent. */
public abstract class DataUseConsent {
}
