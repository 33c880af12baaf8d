/*
 * Looks up a d1_2 constant by number in the map returned from d1_2.a(), and throws a checked
 * Exception naming the value when no entry exists.
 */
package app.core;

import ads_mobile_sdk.d1_2;

public final class EnumParser {
    public static d1_2 fromNumber(int value) throws Exception {
        d1_2 result = (d1_2) d1_2.a().get(value);
        if (result != null) {
            return result;
        }
        throw new Exception("Invalid value for enum " + EnumParser.class.getName() + ": " + value);
    }
}
