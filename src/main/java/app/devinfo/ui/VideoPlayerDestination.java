/*
 * Exposes one shared DESTINATION for the route "GoVideoPlayer" with the single name "video_path",
 * passed unchanged to ChartInteractionHandler.
 */
package app.devinfo.ui;

import app.chart.ChartInteractionHandler;

public final class VideoPlayerDestination extends ChartInteractionHandler {
    public static final VideoPlayerDestination DESTINATION = new VideoPlayerDestination("GoVideoPlayer", new String[]{"video_path"});

    /**
     * Equal to any other VideoPlayerDestination, since the constructor arguments play no part.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoPlayerDestination)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1699339458;
    }

    /**
     * Returns the route literal only, never the array.
     */
    public final String toString() {
        return "GoVideoPlayer";
    }

    public VideoPlayerDestination(String routeTemplate, String[] flags) {
        super(routeTemplate, flags);
    }
}
