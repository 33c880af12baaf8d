/*
 * Single-method callback that receives a ScreenRouter as the event publisher.
 */
package app.core;

import app.routing.ScreenRouter;

public interface EventCallback {
    void onEvent(ScreenRouter publisher);
}
