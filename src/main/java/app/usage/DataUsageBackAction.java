/*
 * Handles a back action on the data-usage screen. Both mode branches behave alike: when the
 * uiState snapshot shows a dialog, the view model's state flow is updated to clear it; otherwise
 * the back event is logged and onBack runs. The check reads the Compose State, while the write
 * goes to the MutableStateFlow.
 */
package app.usage;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.AppLogger;

public final class DataUsageBackAction implements Function0 {
   public final SearchViewModel viewModel;
   public final AppLogger logger;
   public final Function0 onBack;
   public final State uiState;
   public final int mode;

   public DataUsageBackAction(SearchViewModel viewModel, AppLogger logger, Function0 onBack, State uiState, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.logger = logger;
      this.onBack = onBack;
      this.uiState = uiState;
   }

   @Override
   public final Object invoke() {
      Object result;
      done: {
         // Any nonzero mode takes this branch; its steps match the mode 0 path below.
         if (mode != 0) {
            if (((DataUsageState) uiState.getValue()).getShowDialog()) {
               MutableStateFlow stateFlow = viewModel.getState();

               Object current;
               DataUsageState currentState;
               // Retries until no other writer changed the value in between; wifi and mobile usage
               // are copied from the fresh value and only the third field becomes false.
               do {
                  current = stateFlow.getValue();
                  currentState = (DataUsageState) current;
               } while (!stateFlow.compareAndSet(current, currentState.copy(currentState.getWifiUsage(), currentState.getMobileUsage(), false)));
               break done;
            }

            // Logging comes before onBack, so the event is recorded even if onBack throws.
            logger.logEvent("data_usage_back_clck");
            onBack.invoke();
            break done;
         }

         // An open dialog is closed first; otherwise the back press leaves the screen.
         if (((DataUsageState) uiState.getValue()).getShowDialog()) {
            MutableStateFlow stateFlow = viewModel.getState();

            Object current;
            DataUsageState currentState;
            do {
               current = stateFlow.getValue();
               currentState = (DataUsageState) current;
            } while (!stateFlow.compareAndSet(current, currentState.copy(currentState.getWifiUsage(), currentState.getMobileUsage(), false)));
         } else {
            logger.logEvent("data_usage_back_clck");
            onBack.invoke();
         }
      }

      result = Unit.INSTANCE;
      return result;
   }
}
