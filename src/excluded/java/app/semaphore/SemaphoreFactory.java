/*
 * Supplies a NO_OWNER PipelineLock instance and creates each new ReadyFlag with false.
 */
package app.semaphore;

import app.dispatch2.PipelineLock;

public abstract class SemaphoreFactory {
   public static final PipelineLock NO_OWNER = new PipelineLock("NO_OWNER", 2, false);

   public static ReadyFlag create() {
      return new ReadyFlag(false);
   }
}
