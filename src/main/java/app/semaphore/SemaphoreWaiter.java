/*
 * Declares a lock that takes a Continuation and returns Object, paired with unlock for an owner.
 */
package app.semaphore;

import kotlin.coroutines.Continuation;

public interface SemaphoreWaiter {
   Object lock(Continuation continuation);

   void unlock(Object owner);
}
