/*
 * Final as_2 subclass that only forwards a byte range and the available-bytes flag to its parent.
 */
package app.core;

import ads_mobile_sdk.as_2;

public final class ArrayStreamReader extends as_2
{
    public ArrayStreamReader(byte[] buffer, int off, int len, boolean readAvailableBytesOnly)
    {
        super(buffer, off, len, readAvailableBytesOnly);
    }
}
