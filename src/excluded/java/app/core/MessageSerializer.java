/*
 * Per-type operations on untyped message objects: sizing, hashing, field equality, copying fields,
 * reading from a reader or a sink, parsing a byte range, checking initialization and making a
 * message immutable.
 */
package app.core;

import ads_mobile_sdk.oh0;
import ads_mobile_sdk.ro0;
import ads_mobile_sdk.sa1;
import ads_mobile_sdk.yh_2;

import java.io.IOException;

public interface MessageSerializer {
    int getSerializedSize(Object message);

    ro0 getSchema();

    int hashFields(Object message);

    void readFrom(Object message, MessageReader reader) throws IOException;

    void readFromWithRegistry(Object message, MessageSink sink, oh0 buffer) throws IOException;

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    /**
     * Parses the given slice of input using an extension registry, and declares sa1 as its
     * failure.
     */
    void parseFrom(Object message, byte[] input, int offset, int length, yh_2 extensionRegistry) throws sa1;

    void copyField(Object message, Object other);

    boolean fieldsEqual(Object a, Object other);
}
