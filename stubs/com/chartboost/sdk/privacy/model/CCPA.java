package com.chartboost.sdk.privacy.model;

/** Stand-in for the Chartboost SDK's com.chartboost.sdk.privacy.model.CCPA. */
public final class CCPA extends DataUseConsent {
    public enum CCPA_CONSENT { OPT_OUT_SALE, OPT_IN_SALE }

    public CCPA(CCPA_CONSENT consent) {}
}
