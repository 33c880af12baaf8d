/*
 * A callback that clears one dialog flag in a BatteryManagerViewModel's state flow: kind 0 clears
 * the permission dialog, and any other kind clears the confirmation dialog. Each branch rebuilds
 * the snapshot with BatteryScreenState.copy and retries until compareAndSet succeeds, so a
 * concurrent change made between the read and the write is not overwritten.
 */
package app.battery;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdater implements Function0 {
   public final int kind;
   public final BatteryManagerViewModel viewModel;

   public StateUpdater(BatteryManagerViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Object value;
      MutableStateFlow uiState;
      switch(this.kind) {
         case 0:
            uiState = this.viewModel.getUiState();

            // Retry until the permission dialog flag is cleared atomically.
            do {
               // Mask 30 is 16+8+4+2, so it keeps every field except isPermissionDialogShow, which
               // becomes false.
               value = uiState.getValue();
            } while(!uiState.compareAndSet(value, BatteryScreenState.copy((BatteryScreenState)value, false, false, false, 30)));

            return Unit.INSTANCE;
         default:
            uiState = this.viewModel.getUiState();

            // Retry until the confirmation dialog flag is cleared atomically.
            do {
               // Mask 29 is 16+8+4+1, so it keeps every field except showConfirmationDialog, which
               // becomes false.
               value = uiState.getValue();
            } while(!uiState.compareAndSet(value, BatteryScreenState.copy((BatteryScreenState)value, false, false, false, 29)));

            return Unit.INSTANCE;
      }
   }
}
