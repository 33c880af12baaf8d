/*
 * Collects keyframes keyed by time in milliseconds, each wrapping a value with
 * EasingDefaults.DEFAULT.
 */
package app.animation2;

import app.collection.IntObjectMap;
import app.collection.IntObjectMaps;

public final class KeyframeBuilder {
    public int defaultDurationMillis = 300;
    public final IntObjectMap keyframeList;

    public KeyframeBuilder() {
        IntObjectMap emptyMap = IntObjectMaps.EMPTY;
        this.keyframeList = new IntObjectMap();
    }

    /**
     * Returns the same Keyframe instance that was put into the map under timeMillis.
     */
    public final Keyframe addKeyframe(Float value, int timeMillis) {
        Keyframe keyframe = new Keyframe(value, EasingDefaults.DEFAULT);
        this.keyframeList.put(timeMillis, keyframe);
        return keyframe;
    }
}
