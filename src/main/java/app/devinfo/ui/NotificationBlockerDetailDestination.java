/*
 * Defines the shared DESTINATION for the route "GoNotificationBlockerDetail" with the single name
 * "package_name". The constructor passes both straight to ChartInteractionHandler.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class NotificationBlockerDetailDestination extends ChartInteractionHandler {
    public static final NotificationBlockerDetailDestination DESTINATION = new NotificationBlockerDetailDestination("GoNotificationBlockerDetail", new String[]{"package_name"});

    /**
     * The route and the array are not compared, so any two NotificationBlockerDetailDestination
     * objects are equal and a hash set holds at most one of them.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationBlockerDetailDestination)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1022925114;
    }

    public final String toString() {
        return "GoNotificationBlockerDetail";
    }

    public NotificationBlockerDetailDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
