/*
 * Builds one d4_2 when the class loads, from o6_2.STRING passed twice, and shares it through a
 * static field.
 */
package proto.messages;

import com.google.protobuf.d4_2;
import com.google.protobuf.k6_2;
import com.google.protobuf.o6_2;

public abstract class StringDefaults {
    public static final d4_2 defaultString;

    static {
        k6_2 protoType;
        protoType = o6_2.STRING;
        defaultString = new d4_2(protoType, protoType, "");
    }

}
