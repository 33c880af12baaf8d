/*
 * Protobuf message class declaring nothing beyond passing its builder to w2_2.
 */
package app.proto;

import com.google.protobuf.d3_2;
import com.google.protobuf.k4_2;
import com.google.protobuf.w2_2;

public final class SignalRequest extends w2_2 implements k4_2 {
    public SignalRequest(d3_2 builder) {
        super(builder);
    }
}
