package app.collections

/**
 * Final contains and remove forward to overridable hooks. Subclasses change membership and removal
 * through containsEntry and removeEntry, and removeEntry defaults to the inherited set removal.
 */
abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<Map.Entry<K, V>>() {
    final override fun contains(element: Map.Entry<K, V>): Boolean = containsEntry(element)
    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
    open fun removeEntry(element: Map.Entry<K, V>): Boolean = super.remove(element)
    final override fun remove(element: Map.Entry<K, V>): Boolean = removeEntry(element)
}
