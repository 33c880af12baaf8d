/*
 * Stores every argument of ComposeUiHelper.showTextButton: modifier, text, text and background
 * colors as longs, a click callback, width, height, fontWeight, fontFamily, and the changed and
 * defaults flags. invoke casts the composer to o_2, forwards all of them in the stored order and
 * returns Unit.
 */
package app.ui2;

import e1.j;
import e1.o_2;

import g3.t_2;

import s1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
   public final q_2 modifier;
   public final String text;
   public final long textColor;
   public final long backgroundColor;
   public final Function0 onClick;
   public final int width;
   public final int height;
   public final t_2 fontWeight;
   public final g3.j fontFamily;
   public final int changed;
   public final int defaults;

   public ContentLambda(q_2 modifier, String text, long textColor, long backgroundColor, Function0 onClick, int width, int height, t_2 fontWeight, g3.j fontFamily, int changed, int defaults) {
      this.modifier = modifier;
      this.text = text;
      this.textColor = textColor;
      this.backgroundColor = backgroundColor;
      this.onClick = onClick;
      this.width = width;
      this.height = height;
      this.fontWeight = fontWeight;
      this.fontFamily = fontFamily;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ((Integer)changedFlags).getClass();
      // changed is ORed with 1 before it goes to j.B, so changed 0 gives 1. defaults is passed
      // separately and unchanged.
      int flags = j.B(this.changed | 1);
      ComposeUiHelper.showTextButton(this.modifier, this.text, this.textColor, this.backgroundColor, this.onClick, this.width, this.height, this.fontWeight, this.fontFamily, (o_2)composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
