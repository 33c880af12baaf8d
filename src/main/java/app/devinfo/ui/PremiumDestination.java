/*
 * Keeps one shared DESTINATION for the route "GoPremium" with the single name "from_splash", both
 * forwarded to ChartInteractionHandler.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class PremiumDestination extends ChartInteractionHandler {
    public static final PremiumDestination DESTINATION = new PremiumDestination("GoPremium", new String[]{"from_splash"});

    /**
     * Checks only the class, so every PremiumDestination equals every other.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumDestination)) {
            return false;
        }
        return true;
    }

    /**
     * A single constant suits that equality.
     */
    public final int hashCode() {
        return 1492732637;
    }

    /**
     * Gives the route alone.
     */
    public final String toString() {
        return "GoPremium";
    }

    public PremiumDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
