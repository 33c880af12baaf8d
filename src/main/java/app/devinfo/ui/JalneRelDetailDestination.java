/*
 * Declares the shared DESTINATION for the route "GoJalneRelDetail" with the single name
 * "isFromTools". Equality, hashing and text ignore the stored values.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class JalneRelDetailDestination extends ChartInteractionHandler {
    public static final JalneRelDetailDestination DESTINATION = new JalneRelDetailDestination("GoJalneRelDetail", new String[]{"isFromTools"});

    /**
     * True for any JalneRelDetailDestination, since neither the route nor the array is compared.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JalneRelDetailDestination)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 966662177;
    }

    /**
     * Returns the route literal, not the array.
     */
    public final String toString() {
        return "GoJalneRelDetail";
    }

    public JalneRelDetailDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
