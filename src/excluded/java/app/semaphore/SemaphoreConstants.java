/*
 * Holds shared values fixed once at class load: a spin-cycle count and a segment size, each
 * obtained from a call given a kotlinx property name, plus four separately created PipelineLock
 * instances labelled PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package app.semaphore;

import app.dispatch2.PipelineLock;

public abstract class SemaphoreConstants {
   public static final int MAX_SPIN_CYCLES;
   public static final PipelineLock PERMIT;
   public static final PipelineLock TAKEN;
   public static final PipelineLock BROKEN;
   public static final PipelineLock CANCELLED;
   public static final int SEGMENT_SIZE;

   static {
      MAX_SPIN_CYCLES = ev.a_2.i(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
      PERMIT = new PipelineLock("PERMIT", 2, false);
      TAKEN = new PipelineLock("TAKEN", 2, false);
      BROKEN = new PipelineLock("BROKEN", 2, false);
      CANCELLED = new PipelineLock("CANCELLED", 2, false);
      SEGMENT_SIZE = ev.a_2.i(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
   }
}
