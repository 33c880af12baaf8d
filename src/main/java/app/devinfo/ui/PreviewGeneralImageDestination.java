/*
 * Supplies one shared DESTINATION for the route "GoPreviewGeneralImage" with the single name
 * "image_path", which the constructor hands to ChartInteractionHandler.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class PreviewGeneralImageDestination extends ChartInteractionHandler {
    public static final PreviewGeneralImageDestination DESTINATION = new PreviewGeneralImageDestination("GoPreviewGeneralImage", new String[]{"image_path"});

    /**
     * Compares the class only, so two instances with different routes still count as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewGeneralImageDestination)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is constant, so equal instances always share it.
     */
    public final int hashCode() {
        return -185814847;
    }

    public final String toString() {
        return "GoPreviewGeneralImage";
    }

    public PreviewGeneralImageDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
