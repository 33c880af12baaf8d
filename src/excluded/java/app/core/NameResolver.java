/*
 * Declares a single lookup that turns a string into a ResolvedName.
 */
package app.core;

public interface NameResolver {
    ResolvedName resolve(String string);
}
