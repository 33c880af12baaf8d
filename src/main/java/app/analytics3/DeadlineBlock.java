/*
 * Pairs a TimedBlock with the time it becomes due and orders pairs by that time, earliest first;
 * toString shows the deadline in milliseconds and the block's name.
 */
package app.analytics3;

import java.util.Date;

public final class DeadlineBlock implements Comparable {
    public final Date deadline;
    public final TimedBlock block;

    public DeadlineBlock(Date date, TimedBlock timedBlock) {
        this.deadline = date;
        this.block = timedBlock;
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing with an object that is not a DeadlineBlock throws ClassCastException.
        return this.deadline.compareTo(((DeadlineBlock) obj).deadline);
    }

    @Override
    public final String toString() {
        return "{TimedBlock: deadLine=" + this.deadline.getTime() + ", block=" + this.block.getName() + "}";
    }
}
