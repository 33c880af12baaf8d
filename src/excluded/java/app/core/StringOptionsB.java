/*
 * Shared ue1 constant pairing two dd3.STRING types, with an empty string as its third argument.
 */
package app.core;

import ads_mobile_sdk.dd3;
import ads_mobile_sdk.ue1;

public abstract class StringOptionsB {
    public static final ue1 stringSpecB = new ue1(dd3.STRING, dd3.STRING, "");
}
