/*
 * Wraps a list of purchases. Equality compares the lists element by element in order, and because
 * hashCode reads the list, changing the list changes the hash.
 */
package billing.play

data class PlaySubscribedOffer(val purchases: ArrayList<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaySubscribedOffer) return false
        if (purchases != other.purchases) return false
        return true
    }

    override fun hashCode(): Int {
        return purchases.hashCode()
    }

    override fun toString(): String {
        return "PlaySubscribedOffer(purchases=" + purchases + ")"
    }
}
