/*
 * Wraps a DeadlineBlock with a process-wide increasing sequence number, so the scheduler's
 * priority queue breaks ties between equal deadlines in first-in order.
 */
package app.analytics3;

import java.util.concurrent.atomic.AtomicLong;

public final class SequencedBlock implements Comparable {
    public static final AtomicLong sequenceCounter = new AtomicLong();
    public final DeadlineBlock block;
    /**
     * Taken from the shared atomic counter when the object is built, so each instance gets a
     * distinct, increasing number even across threads.
     */
    public final long sequence = sequenceCounter.getAndIncrement();

    public SequencedBlock(DeadlineBlock deadlineBlock) {
        this.block = deadlineBlock;
    }

    // Orders by deadline; distinct blocks with equal deadlines keep insertion order.
    @Override
    public final int compareTo(Object obj) {
        SequencedBlock sequencedBlock = (SequencedBlock) obj;
        DeadlineBlock deadlineBlock = sequencedBlock.block;
        DeadlineBlock deadlineBlock2 = this.block;
        int compareTo = deadlineBlock2.compareTo(deadlineBlock);
        // Only the same DeadlineBlock instance compares as 0; two blocks due at the same time with
        // sequences 3 and 7 give -1 when 3 is compared to 7.
        if (compareTo == 0 && sequencedBlock.block != deadlineBlock2) {
            return this.sequence < sequencedBlock.sequence ? -1 : 1;
        }
        return compareTo;
    }
}
