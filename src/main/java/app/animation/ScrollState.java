/*
 * Holds a fixed scale plus a mutable timestamp, starting at 0, and a started flag, false by
 * default.
 */
package app.animation;

public final class ScrollState {
    public final float scale;
    public long timestamp;
    public boolean started;

    public ScrollState(float scale) {
        this.scale = scale;
        timestamp = 0L;
    }


}
