/*
 * Event carrying one package name: two events are equal exactly when their names are equal, and
 * the hash comes from the name alone to agree with that.
 */
package app.events

class PackageEvent(val packageName: String) : ManagerEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageEvent) return false

        if (packageName != other.packageName) return false

        return true
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }

    override fun toString(): String {
        return "OnNotifyList(pkg=$packageName)"
    }
}
