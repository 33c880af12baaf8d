package com.mbridge.msdk.system;

import android.content.Context;

/** Stand-in for the Mintegral SDK's com.mbridge.msdk.system.MBridgeSDKImpl: keeps nothing. */
public class MBridgeSDKImpl {
    public void setConsentStatus(Context context, int status) {}
    public void setDoNotTrackStatus(Context context, boolean status) {}
}
