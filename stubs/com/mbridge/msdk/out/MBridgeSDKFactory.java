package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

/** Stand-in for the Mintegral SDK's com.mbridge.msdk.out.MBridgeSDKFactory. */
public final class MBridgeSDKFactory {
    private static final MBridgeSDKImpl SDK = new MBridgeSDKImpl();

    public static MBridgeSDKImpl getMBridgeSDK() { return SDK; }
}
