package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class JalneRelScreenshotsDestination extends ChartInteractionHandler {
    public static final JalneRelScreenshotsDestination DESTINATION = new JalneRelScreenshotsDestination("GoJalneRelScreenshots", new String[]{"isFromTools"});

    /**
     * Equal to any other JalneRelScreenshotsDestination regardless of its route or flags, so a
     * map keyed by these holds at most one entry.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JalneRelScreenshotsDestination)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1008301571;
    }

    public final String toString() {
        return "GoJalneRelScreenshots";
    }

    public JalneRelScreenshotsDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
