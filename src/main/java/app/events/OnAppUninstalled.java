/*
 * Immutable event carrying one flag. Equality and hashing depend only on that flag, so two events
 * with the same value are equal and hash alike.
 */
package app.events;

public final class OnAppUninstalled implements ManagerEvent {
    public final boolean uninstalled;

    public OnAppUninstalled(boolean z) {
        this.uninstalled = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // instanceof is false for null, so comparing with null returns false.
            return (obj instanceof OnAppUninstalled) && this.uninstalled == ((OnAppUninstalled) obj).uninstalled;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.uninstalled);
    }

    @Override
    public String toString() {
        return "OnAppUninstalled(uninstalled=" + this.uninstalled + ")";
    }
}
