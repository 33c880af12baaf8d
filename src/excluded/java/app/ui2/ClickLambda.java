/*
 * Captures the arguments of ComposeUiHelper.showLabeledButton, including a long color, an icon id
 * and a click callback, and replays them when invoked with a composer, then returns Unit. The
 * second invoke argument must be an Integer, but its value is ignored.
 */
package app.ui2;

import e1.j;
import e1.o_2;

import s1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickLambda implements Function2 {
   public final q_2 modifier;
   public final String title;
   public final String label;
   public final long color;
   public final int iconId;
   public final Function0 onClick;
   public final int changed;
   public final int defaults;

   public ClickLambda(q_2 modifier, String title, String label, long color, int iconId, Function0 onClick, int changed, int defaults) {
      this.modifier = modifier;
      this.title = title;
      this.label = label;
      this.color = color;
      this.iconId = iconId;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ((Integer)changedFlags).getClass();
      // Bit 1 is always set in the flags handed to j.B, whatever changed holds. For example,
      // changed 6 becomes 7.
      int flags = j.B(this.changed | 1);
      ComposeUiHelper.showLabeledButton(this.modifier, this.title, this.label, this.color, this.iconId, this.onClick, (o_2)composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
