package app.core;

import ads_mobile_sdk.f73;
import ads_mobile_sdk.g73;

public final class ListCacheAccessor implements ListAccessor {
    public static IndexedList getOrCreateList(long offset, Object owner) {
        f73 reflectionHelper = g73.c;
        IndexedList indexedList = (IndexedList) reflectionHelper.g(owner, offset);
        // An immutable list is replaced by a larger mutable copy stored back on the owner
        if (!((ads_mobile_sdk.j) indexedList).a) {
            int size = indexedList.size();
            // Capacity doubles: an empty list gets 10 slots, and a list of 6 gets 12.
            indexedList = indexedList.slice(size == 0 ? 10 : size * 2);
            // Stored back at the same offset, so later reads get the mutable list.
            reflectionHelper.a(offset, owner, indexedList);
        }
        return indexedList;
    }
}
