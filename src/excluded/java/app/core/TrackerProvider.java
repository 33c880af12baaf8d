/*
 * Returns a PendingResult from createTracker, which takes no arguments.
 */
package app.core;

import app.util3.PendingResult;

public interface TrackerProvider {
    PendingResult createTracker();
}
