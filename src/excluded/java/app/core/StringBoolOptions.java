/*
 * Shared ue1 constant pairing dd3.STRING with dd3.BOOL, with Boolean.FALSE as its third argument.
 */
package app.core;

import ads_mobile_sdk.dd3;
import ads_mobile_sdk.ue1;

public abstract class StringBoolOptions {
    public static final ue1 stringBoolSpec = new ue1(dd3.STRING, dd3.BOOL, Boolean.FALSE);
}
