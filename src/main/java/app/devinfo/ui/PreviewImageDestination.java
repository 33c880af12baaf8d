/*
 * Declares the shared DESTINATION for the route "GoPreviewImage" with the single name
 * "image_path", passed on to ChartInteractionHandler.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class PreviewImageDestination extends ChartInteractionHandler {
    public static final PreviewImageDestination DESTINATION = new PreviewImageDestination("GoPreviewImage", new String[]{"image_path"});

    /**
     * All PreviewImageDestination objects are equal, whatever was passed to the constructor.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewImageDestination)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 397433261;
    }

    /**
     * Returns the route literal regardless of the stored values.
     */
    public final String toString() {
        return "GoPreviewImage";
    }

    public PreviewImageDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
