/*
 * Yields start, start+step and so on through last inclusive, rising for a positive step and
 * falling otherwise; for example, start 10, last 0, step -5 gives 10, 5, 0.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.g0_2;

public final class LongProgressionIterator extends g0_2 {
    public final long step;
    public final long last;
    public boolean hasMore;
    public long next;

    public LongProgressionIterator(long start, long last, long step) {
        super(0);
        this.step = step;
        this.last = last;
        boolean notEmpty = false;
        if (step > 0L ? start <= last : start >= last) {
            notEmpty = true;
        }
        this.hasMore = notEmpty;
        // An empty range, such as start 3, last 1, step 1, parks next on last with hasMore false,
        // so the first nextLong throws.
        this.next = !notEmpty ? last : start;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final long nextLong() {
        final long value = this.next;
        final long lastValue = this.last;
        // The end is detected only by equality, so last must lie a whole number of steps from
        // start.
        if (value == lastValue) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
