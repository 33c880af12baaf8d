package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class JalneRelDestination extends ChartInteractionHandler {
    public static final JalneRelDestination DESTINATION = new JalneRelDestination("GoJalneRel", new String[]{"isFromTools"});

    /**
     * Any two JalneRelDestination objects compare equal, which is why hashCode can return one
     * constant for all of them.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JalneRelDestination)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1054054320;
    }

    public final String toString() {
        return "GoJalneRel";
    }

    public JalneRelDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
