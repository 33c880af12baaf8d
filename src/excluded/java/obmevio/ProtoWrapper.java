/*
 * Only forwards a d3_2 default instance to the w2_2 superclass, adding no behaviour.
 */
package obmevio;

import com.google.protobuf.d3_2;
import com.google.protobuf.k4_2;
import com.google.protobuf.w2_2;

public final class ProtoWrapper extends w2_2 implements k4_2 {
    public ProtoWrapper(d3_2 defaultInstance) {
        super(defaultInstance);
    }
}
