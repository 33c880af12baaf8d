/*
 * Reports every class as unavailable, and throws IllegalStateException if resolve is called
 * anyway.
 */
package app.core;

public final class NullClassResolver implements ClassResolver {
    @Override
    public final boolean isAvailable(Class cls) {
        return false;
    }

    @Override
    public final ClassInfo resolve(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
