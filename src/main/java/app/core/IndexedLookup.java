/*
 * Declares a single method that returns an object for an int index.
 */
package app.core;

public interface IndexedLookup {
    Object lookupAt(int index);
}
