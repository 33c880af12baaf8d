/*
 * Protobuf message reached through SignalResultOrBuilder rather than k4_2 directly.
 */
package app.proto;

import com.google.protobuf.d3_2;
import com.google.protobuf.w2_2;

public final class SignalResult extends w2_2 implements SignalResultOrBuilder {
    public SignalResult(d3_2 builder) {
        super(builder);
    }
}
