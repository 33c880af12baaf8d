/*
 * Map adapter whose put casts the key to Comparable before delegating, so a non-Comparable key
 * throws ClassCastException.
 */
package app.core;

import ads_mobile_sdk.nw2;

public final class ComparableMapAdapter extends nw2 {

    @Override
    public final Object put(Object key, Object value) {
        return a((Comparable) key, value);
    }
}
