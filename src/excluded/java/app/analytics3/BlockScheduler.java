/*
 * A single shared timer thread holds timed blocks in a priority queue ordered by deadline and,
 * starting when the class loads, runs BlockDrainTask every second to execute the blocks that are
 * due. scheduleBlock adds work and pollDueBlock removes it. Both lock the singleton instance, so
 * an add can never slip between the peek and the poll.
 */
package app.analytics3;

import app.state.TaggedDelegate;

import java.util.Date;
import java.util.Timer;
import java.util.concurrent.PriorityBlockingQueue;

public final class BlockScheduler extends Timer {
    public static final BlockScheduler instance = new BlockScheduler();
    public final TaggedDelegate queue;

    public BlockScheduler() {
        super("GA Thread");
        // Both static methods use this delegate as a PriorityBlockingQueue of SequencedBlock, so
        // its head is always the earliest deadline.
        this.queue = new TaggedDelegate(21);
        synchronized (this) {
            // The first drain runs at once and then every 1000 ms; Timer uses one thread, so a
            // slow drain delays later runs rather than overlapping them.
            super.scheduleAtFixedRate(new BlockDrainTask(), 0, 1000);
        }
    }

    // Removes and returns the earliest block whose deadline has passed, or null if none is due.
    public static DeadlineBlock pollDueBlock() {
        BlockScheduler blockScheduler = instance;
        synchronized (blockScheduler) {
            Date date = new Date();
            DeadlineBlock deadlineBlock = null;
            if (!((PriorityBlockingQueue) blockScheduler.queue.delegate).isEmpty()) {
                DeadlineBlock deadlineBlock2 = ((SequencedBlock) ((PriorityBlockingQueue) blockScheduler.queue.delegate).peek()).block;
                // A result of zero or less means the deadline is now or already past; a head that
                // is not yet due leaves the whole queue untouched.
                if (deadlineBlock2.deadline.compareTo(date) <= 0) {
                    SequencedBlock sequencedBlock = (SequencedBlock) ((PriorityBlockingQueue) blockScheduler.queue.delegate).poll();
                    if (sequencedBlock != null) {
                        deadlineBlock = sequencedBlock.block;
                    }
                    return deadlineBlock;
                }
            }
            return null;
        }
    }

    // Queues the block to run after the given number of seconds.
    public static void scheduleBlock(TimedBlock timedBlock, long j) {
        BlockScheduler blockScheduler = instance;
        synchronized (blockScheduler) {
            Date date = new Date();
            // Seconds become milliseconds added to now; for example, j = 5 at time T gives a
            // deadline of T + 5000 ms, and zero or negative j makes the block due at once.
            date.setTime((j * 1000) + date.getTime());
            ((PriorityBlockingQueue) blockScheduler.queue.delegate).add(new SequencedBlock(new DeadlineBlock(date, timedBlock)));
        }
    }
}
