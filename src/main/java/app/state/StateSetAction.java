/*
 * A one-argument callback whose mode picks a SignalTestViewModel update: show the exit dialog, set
 * onPrepared from the argument, or otherwise reset the signal test state held in its
 * MutableStateFlow.
 */
package app.state;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetAction implements Function1 {
   public final int mode;
   public final SignalTestViewModel viewModel;

   public StateSetAction(SignalTestViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (mode) {
         case 0:
            // The argument is ignored in this mode.
            viewModel.setShowExitScreenDialog(true);
            return Unit.INSTANCE;
         case 1:
            // The argument must be a Boolean or null; anything else throws ClassCastException.
            viewModel.setOnPrepared((Boolean) p1);
            return Unit.INSTANCE;
         default:
            SignalTestViewModel model = viewModel;
            MutableStateFlow<SignalStrengthState> stateFlow = model.getMutableState();

            SignalStrengthState current;
            SignalStrengthState currentState;
            // Retry until the compare-and-set of the updated state succeeds.
            do {
               current = stateFlow.getValue();
               currentState = current;
            } while (!stateFlow.compareAndSet(current, currentState.copy(currentState.getSignalTestState(), currentState.getButtonTextState(), currentState.getStrength(), currentState.getLevel(), currentState.getProgress(), currentState.getSignalStrengthList(), currentState.getOnPrepared(), currentState.getShowInternetDialog(), currentState.isExit(), currentState.getShowExitScreenDialog(), false)));

            model.setOnPrepared(false);

            // The second pass re-reads the state, then sets IDLE, the fixed int for button text,
            // strength "---", level 0 and progress 0.0, keeping the list and dialog flags as read.
            do {
               current = stateFlow.getValue();
               currentState = current;
            } while (!stateFlow.compareAndSet(current, currentState.copy(SignalTestState.IDLE, 2131886840, "---", 0, 0.0F, currentState.getSignalStrengthList(), currentState.getOnPrepared(), currentState.getShowInternetDialog(), currentState.isExit(), currentState.getShowExitScreenDialog(), currentState.getShowFinalResult())));

            return Unit.INSTANCE;
      }
   }
}
