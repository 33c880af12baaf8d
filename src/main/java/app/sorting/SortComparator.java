/*
 * One comparator class whose kind picks the ordering: kinds 0 to 2 sort MediaItems by dateAdded, 3
 * sorts RankedEntry by rank, 4 and 5 sort AppModelChild by size and last used time, and 6 and
 * above sort MediaItems by size. Every kind except 3 passes the second object first, which
 * reverses the order.
 */
package app.sorting;

import kotlin.comparisons.ComparisonsKt;

import app.media.MediaItem;

import app.model.AppModelChild;

import app.ranking.RankedEntry;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Newest first: comparing an item added at 200 with one added at 100 calls
                // compareValues(100, 200), which is negative, so the 200 item sorts ahead;
                // compareValues ranks null below any value, so with the swap, null dates go last.
                return ComparisonsKt.compareValues(((MediaItem) second).getDateAdded(), ((MediaItem) first).getDateAdded());
            case 1:
                return ComparisonsKt.compareValues(((MediaItem) second).getDateAdded(), ((MediaItem) first).getDateAdded());
            case 2:
                return ComparisonsKt.compareValues(((MediaItem) second).getDateAdded(), ((MediaItem) first).getDateAdded());
            case 3:
                RankedEntry firstEntry = (RankedEntry) first;
                RankedEntry secondEntry = (RankedEntry) second;
                // Ascending order: rank 2 comes before rank 5 because 2 - 5 is negative.
                return firstEntry.rank - secondEntry.rank;
            case 4:
                // Largest app size first.
                return ComparisonsKt.compareValues(((AppModelChild) second).getAppSizeInLong(), ((AppModelChild) first).getAppSizeInLong());
            case 5:
                // Highest last-used value first.
                return ComparisonsKt.compareValues(((AppModelChild) second).getLastUsedTimeInt(), ((AppModelChild) first).getLastUsedTimeInt());
            case 6:
                // Largest size first; kind 7 and any other unlisted kind behave the same way.
                return ComparisonsKt.compareValues(((MediaItem) second).getSize(), ((MediaItem) first).getSize());
            case 7:
                return ComparisonsKt.compareValues(((MediaItem) second).getSize(), ((MediaItem) first).getSize());
            default:
                return ComparisonsKt.compareValues(((MediaItem) second).getSize(), ((MediaItem) first).getSize());
        }
    }
}
