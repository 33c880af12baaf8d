/*
 * Holds a modifier, a text, an enabled flag and two int flag values so that
 * ComposeUiHelper.showImage can be called later. invoke casts the composer to o_2, makes the call
 * and returns Unit.
 */
package app.ui2;

import e1.j;
import e1.o_2;
import s1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function2 {
   public final q_2 modifier;
   public final String text;
   public final boolean enabled;
   public final int changed;
   public final int defaults;

   public ActionLambda2(q_2 modifier, String text, boolean enabled, int changed, int defaults) {
      this.modifier = modifier;
      this.text = text;
      this.enabled = enabled;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ((Integer)changedFlags).getClass();
      // The stored changed value is ORed with 1 before it goes to j.B, and defaults is passed on
      // as stored.
      int flags = j.B(this.changed | 1);
      ComposeUiHelper.showImage(this.modifier, this.text, this.enabled, (o_2)composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
