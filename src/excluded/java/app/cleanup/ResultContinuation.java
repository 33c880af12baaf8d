/*
 * Continuation for MediaCleanupManager.clearSelectedItems: when resumed it stores the result and
 * calls back into that method with itself, holding the list and label between entries.
 */
package app.cleanup;

import app.coroutines2.ContinuationImpl;

import java.util.List;

public final class ResultContinuation extends ContinuationImpl {
   public List items;
   public Object result;
   public int label;
   public final MediaCleanupManager owner;

   public ResultContinuation(MediaCleanupManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering and leaves the low bits as they were.
      this.label |= Integer.MIN_VALUE;
      return this.owner.clearSelectedItems((List)null, this);
   }
}
