/*
 * Defers one of two drawing calls: an error panel showing a String, or an action section wired to
 * a callback. The constructor used decides which one, by fixing kind and the type kept in payload.
 * invoke casts payload back and forwards the icon and title ids, the modifier and the flags.
 */
package app.ui2;

import e1.j;
import e1.o_2;

import s1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {
   public final int kind;
   public final Object payload;
   public final int iconId;
   public final int titleId;
   public final q_2 modifier;
   public final int changed;
   public final int defaults;

   /**
    * Kind 1 keeps the callback in payload. invoke treats any kind other than 0 this way.
    */
   public DispatchLambda2(Function0 payload, int iconId, int titleId, q_2 modifier, int changed, int defaults) {
      this.kind = 1;
      this.payload = payload;
      this.iconId = iconId;
      this.titleId = titleId;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Kind 0 keeps in payload the text that UiComponents.ErrorPanel receives.
    */
   public DispatchLambda2(q_2 modifier, String payload, int iconId, int titleId, int changed, int defaults) {
      this.kind = 0;
      this.modifier = modifier;
      this.payload = payload;
      this.iconId = iconId;
      this.titleId = titleId;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // The two targets take the modifier in different places: ErrorPanel takes it first, and
      // ActionSection takes it after the two ids.
      switch(this.kind) {
         case 0:
            String text = (String)this.payload;
            ((Integer)changedFlags).getClass();
            int flags = j.B(this.changed | 1);
            UiComponents.ErrorPanel(this.modifier, text, this.iconId, this.titleId, (o_2)composer, flags, this.defaults);
            return Unit.INSTANCE;
         default:
            Function0 action = (Function0)this.payload;
            ((Integer)changedFlags).getClass();
            int actionFlags = j.B(this.changed | 1);
            CleanerScreens.ActionSection(action, this.iconId, this.titleId, this.modifier, (o_2)composer, actionFlags, this.defaults);
            return Unit.INSTANCE;
      }
   }
}
