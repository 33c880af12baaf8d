/*
 * Adapts a one-argument callback: invoking it with a Boolean runs action on the stored tool and
 * returns Unit, and all three branches make the same call.
 */
package app.permission3;

import app.tasks3.ActionFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolsActionInvoker implements Function1 {
   public final int variant;
   public final Function1 action;
   public final ActionFactory tool;

   public ToolsActionInvoker(Function1 action, ActionFactory tool, int variant) {
      this.variant = variant;
      this.action = action;
      this.tool = tool;
   }

   public final Object invoke(Object value) {
      ((Boolean)value).booleanValue();
      switch(this.variant) {
      case 0:
         this.action.invoke(this.tool);
         return Unit.INSTANCE;
      case 1:
         this.action.invoke(this.tool);
         return Unit.INSTANCE;
      default:
         this.action.invoke(this.tool);
         return Unit.INSTANCE;
      }
   }
}
