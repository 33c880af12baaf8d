/*
 * A no-argument callback that performs one SignalTestViewModel action chosen by the mode fixed at
 * construction and returns Unit.
 */
package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateCallback implements Function0 {
   public final int mode;
   public final SignalTestViewModel viewModel;

   public StateCallback(SignalTestViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Mode 0 finishes the test with true; modes 1 and 2 both hide the final result; mode 3 and
      // any other value, negatives included, hide the exit-screen dialog.
      switch (mode) {
         case 0:
            viewModel.finishTest(true);
            result = Unit.INSTANCE;
            break;
         case 1:
            viewModel.setShowFinalResult(false);
            result = Unit.INSTANCE;
            break;
         case 2:
            viewModel.setShowFinalResult(false);
            result = Unit.INSTANCE;
            break;
         case 3:
            viewModel.setShowExitScreenDialog(false);
            result = Unit.INSTANCE;
            break;
         default:
            viewModel.setShowExitScreenDialog(false);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
