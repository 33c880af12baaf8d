/*
 * Holds the shared DESTINATION for the route "GoSmartScanning" with the single name "from_hi",
 * forwarded to ChartInteractionHandler.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class SmartScanningDestination extends ChartInteractionHandler {
    public static final SmartScanningDestination DESTINATION = new SmartScanningDestination("GoSmartScanning", new String[]{"from_hi"});

    /**
     * Class membership alone decides equality, so the route and the array never affect it.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmartScanningDestination)) {
            return false;
        }
        return true;
    }

    /**
     * Every instance gets the same constant, which is consistent with equals.
     */
    public final int hashCode() {
        return 1994029472;
    }

    public final String toString() {
        return "GoSmartScanning";
    }

    public SmartScanningDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
