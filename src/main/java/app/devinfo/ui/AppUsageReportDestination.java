/*
 * Holds one shared DESTINATION built from the route "GoAppUsageReport" and the single name
 * "isFromStorage", both passed to ChartInteractionHandler.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class AppUsageReportDestination extends ChartInteractionHandler {
    public static final AppUsageReportDestination DESTINATION = new AppUsageReportDestination("GoAppUsageReport", new String[]{"isFromStorage"});

    /**
     * Equality checks only the class and ignores the route and the array.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUsageReportDestination)) {
            return false;
        }
        return true;
    }

    /**
     * One constant for every instance matches equals, which treats all instances alike.
     */
    public final int hashCode() {
        return 1312096782;
    }

    public final String toString() {
        return "GoAppUsageReport";
    }

    public AppUsageReportDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
