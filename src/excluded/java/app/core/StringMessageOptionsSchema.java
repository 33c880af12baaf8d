/*
 * Builds a single ue1 instance once, at class load, pairing dd3's STRING and MESSAGE values with
 * om_2.o() as the default value.
 */
package app.core;

import ads_mobile_sdk.dd3;
import ads_mobile_sdk.om_2;
import ads_mobile_sdk.ue1;

public abstract class StringMessageOptionsSchema {
    public static final ue1 STRING_MESSAGE_OPTIONS_TYPE;

    static {
        StringFieldType keyType = dd3.STRING;
        MessageFieldType valueType = dd3.MESSAGE;
        om_2 defaultValue = om_2.o();
        STRING_MESSAGE_OPTIONS_TYPE = new ue1(keyType, valueType, defaultValue);
    }
}
