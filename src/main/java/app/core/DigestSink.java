/*
 * Updates an array of MessageDigest instances, given a content length and a digest count, and
 * reports a size.
 */
package app.core;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSink {
    void updateDigests(MessageDigest[] digests, long contentLength, int digestCount) throws IOException;

    long size();
}
