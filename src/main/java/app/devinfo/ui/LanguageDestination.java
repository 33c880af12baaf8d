/*
 * Provides one shared DESTINATION for the route "GoLanguage" with the single name "from_splash",
 * passed through the constructor to ChartInteractionHandler.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class LanguageDestination extends ChartInteractionHandler {
    public static final LanguageDestination DESTINATION = new LanguageDestination("GoLanguage", new String[]{"from_splash"});

    /**
     * Only the class decides equality, so all instances are equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageDestination)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed value, which matches the rule that all instances are equal.
     */
    public final int hashCode() {
        return -1301436526;
    }

    public final String toString() {
        return "GoLanguage";
    }

    public LanguageDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
