/*
 * Declares a final subclass of w2_2 implementing k4_2; its constructor passes the d3_2 argument to
 * super.
 */
package timeoffset;

import com.google.protobuf.d3_2;
import com.google.protobuf.k4_2;
import com.google.protobuf.w2_2;

public final class TimeOffsetProtoF extends w2_2 implements k4_2 {

  public TimeOffsetProtoF(d3_2 message) {
    super(message);
  }
}
