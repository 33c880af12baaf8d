/*
 * Builds a single ue1 instance once, at class load, pairing dd3's STRING and MESSAGE values with
 * k8_2.o() as the default value.
 */
package app.core;

import ads_mobile_sdk.dd3;
import ads_mobile_sdk.ue1;

public abstract class StringMessageK8Schema {
    public static final ue1 STRING_MESSAGE_K8_TYPE;

    static {
        StringFieldType keyType = dd3.STRING;
        MessageFieldType valueType = dd3.MESSAGE;
        ads_mobile_sdk.k8_2 defaultValue = ads_mobile_sdk.k8_2.o();
        STRING_MESSAGE_K8_TYPE = new ue1(keyType, valueType, defaultValue);
    }
}
