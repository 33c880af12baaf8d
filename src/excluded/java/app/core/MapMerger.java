/*
 * Merges the second xe1 map into the first and returns the result. An empty second map returns the
 * first unchanged.
 */
package app.core;

import ads_mobile_sdk.xe1;

import java.util.AbstractMap;

public final class MapMerger implements MergeStrategy {
    public static xe1 apply(Object map, Object otherMap) {
        xe1 merged = (xe1) map;
        AbstractMap other = (xe1) otherMap;
        if (!other.isEmpty()) {
            // When field a is false, the first map is swapped for the result of b(). If that
            // result still has a false, the merge throws UnsupportedOperationException.
            if (!merged.a) {
                merged = merged.b();
            }
            if (!merged.a) {
                throw new UnsupportedOperationException();
            }
            if (!other.isEmpty()) {
                merged.putAll(other);
            }
        }
        return merged;
    }
}
