package app.battery;

import actions.WrappedAction;

import app.screens.ScreenUtils;
import app.ui.EventCallback;

import e1.b1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Most kinds log a fixed event name through ScreenUtils.trackEvent and hand over action wrapped in
 * an EventCallback. The first argument of that EventCallback differs per kind. Whether and when
 * action runs is decided there.
 */
public final class NavigationCallback implements Function0 {
   public final int kind;
   public final b1_2 state;
   public final Function0 action;

   public NavigationCallback(b1_2 state, Function0 action, int kind) {
      this.kind = kind;
      this.state = state;
      this.action = action;
   }

   /**
    * Behaves the same as the other constructor; only the argument order differs.
    */
   public NavigationCallback(Function0 action, b1_2 state, int kind) {
      this.kind = kind;
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      WrappedAction wrapped;
      EventCallback callback;
      switch(this.kind) {
         case 0:
            callback = new EventCallback(4, this.action);
            ScreenUtils.trackEvent(this.state, "Feature_Back", callback);
            return Unit.INSTANCE;
         case 1:
            // Kind 1 reads state as a BatteryScreenState. action runs only while no animation is
            // showing; otherwise the call does nothing.
            if (!((BatteryScreenState)this.state.getValue()).showAnimation) {
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 2:
            // Kind 2 wraps action twice before it reaches the tracker.
            wrapped = new WrappedAction(12, this.action);
            callback = new EventCallback(7, wrapped);
            ScreenUtils.trackEvent(this.state, "Home_Setting_Click", callback);
            return Unit.INSTANCE;
         case 3:
            callback = new EventCallback(9, this.action);
            ScreenUtils.trackEvent(this.state, "Setting_Back_Click", callback);
            return Unit.INSTANCE;
         case 4:
            callback = new EventCallback(10, this.action);
            ScreenUtils.trackEvent(this.state, "Junk_Back", callback);
            return Unit.INSTANCE;
         // Any kind other than 0 to 4 logs Onboarding_Done.
         default:
            callback = new EventCallback(12, this.action);
            ScreenUtils.trackEvent(this.state, "Onboarding_Done", callback);
            return Unit.INSTANCE;
      }
   }
}
