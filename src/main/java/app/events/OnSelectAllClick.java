/*
 * Immutable event carrying one flag. Equality and hashing depend only on that flag, so two events
 * with the same value are equal and hash alike.
 */
package app.events;

public final class OnSelectAllClick implements ManagerEvent {
    public final boolean isAllSelected;

    public OnSelectAllClick(boolean z) {
        this.isAllSelected = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // instanceof is false for null, so comparing with null returns false.
            return (obj instanceof OnSelectAllClick) && this.isAllSelected == ((OnSelectAllClick) obj).isAllSelected;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isAllSelected);
    }

    @Override
    public String toString() {
        return "OnSelectAllClick(isAllSelected=" + this.isAllSelected + ")";
    }
}
