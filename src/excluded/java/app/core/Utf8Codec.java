/*
 * Base type for UTF-8 encoding, decoding and range checks, with a static writer that encodes
 * through String.getBytes.
 */
package app.core;

import ads_mobile_sdk.sa1;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Codec {

    public abstract int encodeUtf8(String value, byte[] output, int offset, int length);

    public abstract String decodeUtf8(byte[] buffer, int offset, int length) throws sa1;

    public abstract boolean isValidRange(int begin, int end, byte[] buffer);

    public static int writeUtf8(String value, byte[] output, int offset, int length) {
        byte[] encoded = value.getBytes(StandardCharsets.UTF_8);
        // length is the room after offset; for example, "héllo" needs 6 bytes, so length 5 throws,
        // while length 8 at offset 10 fills bytes 10 to 15 and returns 16.
        if (encoded.length > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(encoded, 0, output, offset, encoded.length);
        return offset + encoded.length;
    }
}
