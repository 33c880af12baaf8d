/*
 * Callback whose compare method receives two byte arrays, named input and output.
 */
package app.core;

public interface BytePairCallback {
    void compare(byte[] input, byte[] output);
}
