package com.chartboost.sdk;

import android.content.Context;
import com.chartboost.sdk.privacy.model.DataUseConsent;

/** Stand-in for the Chartboost SDK's com.chartboost.sdk.Chartboost: keeps nothing. */
public final class Chartboost {
    public static void addDataUseConsent(Context context, DataUseConsent dataUseConsent) {}
}
