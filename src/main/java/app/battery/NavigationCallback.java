package app.battery;

import app.screens.ScreenUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Most kinds show a fixed full-screen placement through ScreenUtils.setPlacementAction and hand
 * over action, which runs once the ad is closed (or at once when the placement may not show).
 */
public final class NavigationCallback implements Function0 {
   public final int kind;
   public final State state;
   public final Function0 action;

   public NavigationCallback(MutableState state, Function0 action, int kind) {
      this.kind = kind;
      this.state = state;
      this.action = action;
   }

   /**
    * Behaves the same as the other constructor; only the argument order differs. Kind 1 is handed
    * the screen's collected state here.
    */
   public NavigationCallback(Function0 action, State state, int kind) {
      this.kind = kind;
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            ScreenUtils.setPlacementAction((MutableState)this.state, "Feature_Back", this.action);
            return Unit.INSTANCE;
         case 1:
            // Kind 1 reads state as a BatteryScreenState. action runs only while no animation is
            // showing; otherwise the call does nothing.
            if (!((BatteryScreenState)this.state.getValue()).showAnimation) {
               this.action.invoke();
            }

            return Unit.INSTANCE;
         case 2:
            ScreenUtils.setPlacementAction((MutableState)this.state, "Home_Setting_Click", this.action);
            return Unit.INSTANCE;
         case 3:
            ScreenUtils.setPlacementAction((MutableState)this.state, "Setting_Back_Click", this.action);
            return Unit.INSTANCE;
         case 4:
            ScreenUtils.setPlacementAction((MutableState)this.state, "Junk_Back", this.action);
            return Unit.INSTANCE;
         // Any kind other than 0 to 4 shows Onboarding_Done.
         default:
            ScreenUtils.setPlacementAction((MutableState)this.state, "Onboarding_Done", this.action);
            return Unit.INSTANCE;
      }
   }
}
