/*
 * Yields start, start+step and so on through last inclusive, rising for a positive step and
 * falling otherwise; for example, start 1, last 7, step 3 gives 1, 4, 7.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.f0_2;

public final class IntProgressionIterator extends f0_2 {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;

    public IntProgressionIterator(int start, int last, int step) {
        super(0);
        this.step = step;
        this.last = last;
        boolean notEmpty = false;
        if (step > 0 ? start <= last : start >= last) {
            notEmpty = true;
        }
        this.hasMore = notEmpty;
        // An empty range, such as start 5, last 1, step 1, parks next on last with hasMore false,
        // so the first nextInt throws.
        this.next = !notEmpty ? last : start;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        final int lastValue = this.last;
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
