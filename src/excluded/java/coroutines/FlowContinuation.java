/*
 * Stores the value it is resumed with, sets the sign bit of state, and calls SearchEngine.search
 * again with itself, returning search's result.
 */
package coroutines;

import app.coroutines2.c_2;

public final class FlowContinuation extends c_2 {
   public Object result;
   public int state;
   public final SearchEngine owner;

   public FlowContinuation(SearchEngine searchEngine, c_2 continuation) {
      super(continuation);
      this.owner = searchEngine;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      return this.owner.search(this);
   }
}
