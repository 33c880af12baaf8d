/*
 * Adapts SignalTestContent to a two-argument function: the first argument is the composer, the
 * second is ignored, and the stored grade, value and callback are passed through.
 */
package app.state;

import e1.j;
import e1.o_2;

import app.intent.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
   public final ResultGrade grade;
   public final float value;
   public final Function1 onAction;

   public ActionInvoker(ResultGrade grade, float value, Function1 onAction, int changed) {
      this.grade = grade;
      this.value = value;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      o_2 composer = (o_2) p1;
      // Flags come from j.B(1) on every call, not from any stored value.
      int flags = j.B(1);
      ComposeHelpers.SignalTestContent(grade, value, onAction, composer, flags);
      return Unit.INSTANCE;
   }
}
