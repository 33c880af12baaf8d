/*
 * Resolves every name to null, so lookups through it never find an entry.
 */
package app.core

class NullServiceLocator : NameResolver {
    override fun resolve(name: String): ResolvedEntry? = null
}
