/*
 * Adds no members. The constructor passes its d3_2 straight to w2_2.
 */
package proto.messages;

import com.google.protobuf.d3_2;
import com.google.protobuf.k4_2;
import com.google.protobuf.w2_2;

public final class ProtoMessageL extends w2_2 implements k4_2 {
    public ProtoMessageL(d3_2 ds) {
        super(ds);
    }
}
