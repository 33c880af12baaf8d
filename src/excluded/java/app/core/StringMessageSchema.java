/*
 * Builds a single ue1 instance once, at class load, pairing dd3's STRING and MESSAGE values with
 * yp2.p() as the default.
 */
package app.core;

import ads_mobile_sdk.dd3;
import ads_mobile_sdk.ue1;
import ads_mobile_sdk.yp2;

public abstract class StringMessageSchema {
    public static final ue1 STRING_MESSAGE_TYPE;

    static {
        StringFieldType keyType = dd3.STRING;
        MessageFieldType valueType = dd3.MESSAGE;
        yp2 defaultValue = yp2.p();
        STRING_MESSAGE_TYPE = new ue1(keyType, valueType, defaultValue);
    }
}
