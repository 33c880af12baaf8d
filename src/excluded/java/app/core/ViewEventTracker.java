/*
 * Produces PendingResult trackers from a context alone, from a context with a string, view and
 * activity, or from no arguments. trackInput takes input events, and getTrackerName returns a
 * string.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import app.util3.PendingResult;

public interface ViewEventTracker {
    PendingResult createTrackerFor(Context context);

    PendingResult trackFullContext(Context context, String str, View view, Activity activity);

    PendingResult trackWithView(Context context, String str, View view, Activity activity);

    PendingResult createTracker();

    void trackInput(InputEvent event);

    String getTrackerName();
}
