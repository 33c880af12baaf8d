/*
 * Holds a constant flags value of 0, and its static initializer also calls getClassLoader.
 */
package app.core;

public abstract class ClassLoaderHolder {
    public static final int flags;

    static {
        flags = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
