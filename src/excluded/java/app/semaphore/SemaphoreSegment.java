/*
 * A q_2 subclass holding SEGMENT_SIZE atomic slots; g reports that same size, and h marks one slot
 * with the CANCELLED instance before calling the inherited i.
 */
package app.semaphore;

import app.dispatch2.PipelineLock;

import ev.q_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends q_2 {
   /**
    * Sized from SemaphoreConstants.SEGMENT_SIZE, matching g(), so valid indexes run from 0 to that
    * size minus one.
    */
   public final AtomicReferenceArray e = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

   public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
      super(id, previous, pointers);
   }

   @Override
   public final int g() {
      return SemaphoreConstants.SEGMENT_SIZE;
   }

   @Override
   public final void h(int index, CoroutineContext context) {
      PipelineLock cancelled = SemaphoreConstants.CANCELLED;
      e.set(index, cancelled);
      this.i();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SemaphoreSegment[id=");
      builder.append(this.c);
      builder.append(", hashCode=");
      builder.append(this.hashCode());
      builder.append(']');
      return builder.toString();
   }
}
