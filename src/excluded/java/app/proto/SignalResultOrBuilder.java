/*
 * Interface adding no members to k4_2; SignalResult implements it.
 */
package app.proto;

import com.google.protobuf.k4_2;

public interface SignalResultOrBuilder extends k4_2 {
}
