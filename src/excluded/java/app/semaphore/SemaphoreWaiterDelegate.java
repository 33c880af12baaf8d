/*
 * Wraps an l_2 continuation together with the ReadyFlag it waits on. Most calls forward straight
 * to the continuation; the resume paths g and s ignore the supplied cancellation function, pass
 * their own handler bound to the ReadyFlag and this object, and null the field that
 * ReadyFlag.ownerUpdater targets.
 */
package app.semaphore;

import app.dispatch2.PipelineLock;

import app.tasks.AnalyticsLogger;
import app.tasks.ComposeLambdaDispatcher;

import ev.q_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import zu.i2_2;
import zu.k_2;
import zu.l_2;

public final class SemaphoreWaiterDelegate implements k_2, i2_2 {
   public final ReadyFlag readyFlag;
   public final l_2 continuation;

   public SemaphoreWaiterDelegate(ReadyFlag readyFlag, l_2 continuation) {
      this.readyFlag = readyFlag;
      this.continuation = continuation;
   }

   @Override
   public final void b(q_2 segment, int index) {
      continuation.b(segment, index);
   }

   @Override
   public final boolean d() {
      return continuation.d();
   }

   @Override
   public final PipelineLock g(Object value, Function3 onCancellation) {
      // Only a Unit value is accepted; any other type fails this cast with ClassCastException.
      Unit unit = (Unit) value;
      ReadyFlag owner = readyFlag;
      ComposeLambdaDispatcher handler = new ComposeLambdaDispatcher(owner, this);
      // With a null token the owner field is left untouched.
      PipelineLock token = continuation.E(unit, handler);
      // A successful resume clears the owner again.
      if (token != null) {
         ReadyFlag.ownerUpdater.set(owner, null);
      }

      return token;
   }

   @Override
   public final CoroutineContext getContext() {
      return continuation.e;
   }

   @Override
   public final boolean isActive() {
      return continuation.isActive();
   }

   @Override
   public final boolean q(Throwable cause) {
      return continuation.q(cause);
   }

   @Override
   public final void resumeWith(Object result) {
      continuation.resumeWith(result);
   }

   @Override
   public final void s(Object value, Function3 onCancellation) {
      Unit unit = (Unit) value;
      // Here the owner is cleared before B runs, whereas g clears it only after a non-null token.
      AtomicReferenceFieldUpdater updater = ReadyFlag.ownerUpdater;
      ReadyFlag owner = readyFlag;
      updater.set(owner, null);
      AnalyticsLogger cancelHandler = new AnalyticsLogger(29, owner, this);
      l_2 target = continuation;
      // B receives the continuation's own c field alongside the Unit value and a handler wrapping
      // the AnalyticsLogger.
      target.B(unit, target.c, new ComposeLambdaDispatcher(cancelHandler, 14));
   }

   @Override
   public final void t(Object token) {
      continuation.t(token);
   }
}
