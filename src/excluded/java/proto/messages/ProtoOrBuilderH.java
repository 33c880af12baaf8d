/*
 * Declares no members of its own; it only extends k4_2.
 */
package proto.messages;

import com.google.protobuf.k4_2;

public interface ProtoOrBuilderH extends k4_2  {}
