/*
 * Holds the state of a suspended handleAdRepeat call: a label, the last result and two saved
 * values. Resuming stores the result, sets the label's sign bit and calls handleAdRepeat again
 * with this object and two null arguments.
 */
package app.session;

import ads.state.AdRepeatInfo;

import app.util3.UiUtils;

import app.coroutines2.c_2;
import app.coroutines2.h_2;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends c_2 {
   public int label;
   public Object result;
   public h_2 savedValue;
   public AdRepeatInfo adRepeatInfo;

   public SuspendStateMachine(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return UiUtils.handleAdRepeat(null, null, this);
   }
}
