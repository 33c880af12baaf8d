/*
 * Single-method supplier that returns an untyped Object from get.
 */
package app.core;

public interface ValueSupplier {
    Object get();
}
