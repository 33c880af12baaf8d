package app.billing

/**
 * A premium offer the paywall lists: a one-time [InAppProduct] or a [Subscription]; [id] is the
 * Play product id.
 */
sealed class Offer {
    abstract val id: String

    fun label(): String = when (this) {
        is InAppProduct -> name
        is Subscription -> name
    }
}
