/*
 * Size factory that always yields the shared Size2.EMPTY; any two instances compare equal and
 * share one hash code.
 */
package app.sizing

class EmptySizeFactory : SizeFactory {
    override suspend fun create(): app.sizing.Size2 = app.sizing.Size2.EMPTY
    override fun equals(other: Any?): Boolean = this === other || other is EmptySizeFactory && app.sizing.Size2.EMPTY == app.sizing.Size2.EMPTY
    override fun hashCode(): Int = app.sizing.Size2.EMPTY.hashCode()
}
