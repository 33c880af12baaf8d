/*
 * A no-argument callback on SearchViewModel: mode 1 sets the third DataUsageState field to true,
 * while mode 0 and every other mode call SearchViewModel.reload.
 */
package app.usage;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
   public final int mode;
   public final SearchViewModel viewModel;

   public ResetAction(SearchViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (mode) {
         case 0:
            SearchViewModel.reload(viewModel);
            result = Unit.INSTANCE;
            break;
         case 1: {
            MutableStateFlow stateFlow = viewModel.getState();

            Object current;
            DataUsageState currentState;
            // Retry until the compare-and-set of the updated state succeeds.
            do {
               // Wifi and mobile usage come from the value just read, so a concurrent change to
               // them survives a retry; only the third field is forced to true, the counterpart of
               // the false written by DataUsageBackAction.
               current = stateFlow.getValue();
               currentState = (DataUsageState) current;
            } while (!stateFlow.compareAndSet(current, currentState.copy(currentState.getWifiUsage(), currentState.getMobileUsage(), true)));

            result = Unit.INSTANCE;
            break;
         }
         default:
            SearchViewModel.reload(viewModel);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
