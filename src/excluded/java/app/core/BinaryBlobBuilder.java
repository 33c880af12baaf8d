/*
 * Builds a small little-endian byte array holding a two-byte header and then a fixed four-byte
 * integer, in a buffer whose size comes from the same ParseUtils.adjustOffset arithmetic as the
 * header.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface BinaryBlobBuilder
{
    public static byte[] buildBlob()
    {
        // The header value and the buffer size are computed from constant expressions.
        short header = (short) (ParseUtils.adjustOffset(~1529195746 & 0x70a0790 | 0x330b0e, 0x5b25ace2 & 0x27280493 | 0x30f56b4f, 1125361885, 184839124) ^ 1037127828 % 1034949299);
        int[] seeds = {350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856, 1275373743};
        int k0 = seeds[0];
        int k1 = seeds[1];
        int k2 = seeds[2];
        int k3 = seeds[3];
        int k4 = seeds[4];
        int k5 = seeds[5];
        int k6 = seeds[6];
        int k7 = seeds[7];
        int k8 = seeds[8];

        // The computed size must be at least 6 for the short and int to fit, or put throws
        // BufferOverflowException; any bytes after offset 6 stay zero.
        ByteBuffer buffer = ByteBuffer.allocate(ParseUtils.adjustOffset(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6) ^ k7 % k8);

        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(header);
        buffer.putInt(1182321202);
        return buffer.array();
    }
}
