/*
 * Keeps a capped list of rollout assignments. Writers replace the whole list, and readers get a
 * read-only copy; both methods synchronize on this object.
 */
package app.tasks;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignments {
    public ArrayList entries;
    public int maxEntries;

    public synchronized List getAssignments() {
        // Copies the list before wrapping it, so callers see a snapshot that later replacements do
        // not change.
        return Collections.unmodifiableList(new ArrayList(this.entries));
    }

    public boolean hasCapacity() {
        return this.entries.size() < this.maxEntries;
    }

    public synchronized boolean addAssignments(List assignments) {
        // Existing entries are cleared first, so a call replaces the list rather than adding to
        // it. Beyond the cap only the first maxEntries are kept; e.g. a cap of 128 with 130 given
        // keeps 128.
        this.entries.clear();
        if (assignments.size() > this.maxEntries) {
            Log.w("FirebaseCrashlytics",
                    "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + this.maxEntries, null);
            List kept = assignments.subList(0, this.maxEntries);
            return this.entries.addAll(kept);
        }

        return this.entries.addAll(assignments);
    }
}
