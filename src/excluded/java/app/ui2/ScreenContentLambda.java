/*
 * Captures the arguments of UiComponents.ProgressBar: two floats, a step count, an f0_2 value, a
 * long track color, a modifier and a style int. It replays them with a composer when invoked and
 * returns Unit. The second invoke argument is checked to be an Integer and otherwise ignored.
 */
package app.ui2;

import e1.j;
import e1.o_2;
import s1.q_2;
import z1.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   public final float progress;
   public final float strokeWidth;
   public final int steps;
   public final f0_2 brush;
   public final long trackColor;
   public final q_2 modifier;
   public final int style;
   public final int changed;
   public final int defaults;

   public ScreenContentLambda(float progress, float strokeWidth, int steps, f0_2 brush, long trackColor, q_2 modifier, int style, int changed, int defaults) {
      this.progress = progress;
      this.strokeWidth = strokeWidth;
      this.steps = steps;
      this.brush = brush;
      this.trackColor = trackColor;
      this.modifier = modifier;
      this.style = style;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ((Integer)changedFlags).getClass();
      // changed | 1 feeds j.B, so changed 2 becomes 3, and defaults passes through unchanged.
      int flags = j.B(this.changed | 1);
      UiComponents.ProgressBar(this.progress, this.strokeWidth, this.steps, this.brush, this.trackColor, this.modifier, this.style, (o_2)composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
