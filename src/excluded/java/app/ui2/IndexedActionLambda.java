/*
 * Defers one of five drawing calls that each need only a modifier and one int. kind picks the
 * call. invoke forwards the modifier, the stored value, the flags from j.B and the composer cast
 * to o_2, then returns Unit.
 */
package app.ui2;

import app.ui.card.AnimationScreens;

import e0.n_2;

import e1.j;
import e1.o_2;

import o0.b_2;

import s1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedActionLambda implements Function2 {
   public final int kind;
   public final q_2 modifier;
   public final int value;

   public IndexedActionLambda(q_2 modifier, int value) {
      this.kind = 1;
      this.modifier = modifier;
      this.value = value;
   }

   /**
    * Takes value from the third argument and drops the second. The overload below takes value from
    * the second argument instead. For example, (m, 5, 9, 2) stores 9, while (m, 5, 9, 2, true)
    * stores 5.
    */
   public IndexedActionLambda(q_2 modifier, int unused, int value, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.value = value;
   }

   /**
    * marker is not stored; it only separates this signature from the one above.
    */
   public IndexedActionLambda(q_2 modifier, int value, int unused, int kind, boolean marker) {
      this.kind = kind;
      this.modifier = modifier;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch(this.kind) {
         case 0:
            ((Integer)changedFlags).getClass();
            UiComponents.CircularProgress(j.B(1), this.value, (o_2)composer, this.modifier);
            return Unit.INSTANCE;
         case 1:
            ((Integer)changedFlags).intValue();
            // Here value is not content. It is ORed with 1 and used as the flags, so value 4 gives
            // j.B(5).
            int spacerFlags = j.B(this.value | 1);
            n_2.a(this.modifier, (o_2)composer, spacerFlags);
            return Unit.INSTANCE;
         case 2:
            ((Integer)changedFlags).getClass();
            b_2.b(j.B(1), this.value, (o_2)composer, this.modifier);
            return Unit.INSTANCE;
         case 3:
            ((Integer)changedFlags).getClass();
            // Both animation branches pass 7 to j.B and put value before the flags.
            int primaryFlags = j.B(7);
            AnimationScreens.PrimaryAnimation(this.value, primaryFlags, (o_2)composer, this.modifier);
            return Unit.INSTANCE;
         default:
            ((Integer)changedFlags).getClass();
            int secondaryFlags = j.B(7);
            AnimationScreens.SecondaryAnimation(this.value, secondaryFlags, (o_2)composer, this.modifier);
            return Unit.INSTANCE;
      }
   }
}
