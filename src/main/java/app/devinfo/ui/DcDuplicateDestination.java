/*
 * Exposes a single DESTINATION for the route "GoDcDuplicate" with the one name "isFromTools",
 * which the constructor forwards unchanged to ChartInteractionHandler.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class DcDuplicateDestination extends ChartInteractionHandler {
    public static final DcDuplicateDestination DESTINATION = new DcDuplicateDestination("GoDcDuplicate", new String[]{"isFromTools"});

    /**
     * Any two instances compare equal, since only the class is checked.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DcDuplicateDestination)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash stays consistent with that equality.
     */
    public final int hashCode() {
        return -1920612142;
    }

    public final String toString() {
        return "GoDcDuplicate";
    }

    public DcDuplicateDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
