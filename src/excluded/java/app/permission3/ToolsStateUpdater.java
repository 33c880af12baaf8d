/*
 * Resets a piece of permission UI state on the view model. Variant 0 sets showPermissionDialog to
 * false in the state flow through a compareAndSet retry loop. Any other variant turns the
 * rationale off with setShowRationale(false).
 */
package app.permission3;

import app.tasks3.ActionFactory;

import flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import permissions.PermissionState;

public final class ToolsStateUpdater implements Function0 {
   public final int variant;
   public final PermissionViewModel viewModel;

   public ToolsStateUpdater(PermissionViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   public final Object invoke() {
      switch(this.variant) {
      case 0:
         MutableStateFlow state;
         while(true) {
            state = this.viewModel.state;
            Object current = state.getValue();
            // Mask 14 keeps the other three fields, so only the dialog flag changes. A failed
            // compareAndSet rereads and retries.
            if(state.compareAndSet(current, ToolsScreenState.copy((ToolsScreenState)current, false, false, (PermissionState)null, (ActionFactory)null, 14))) {
               break;
            }
         }

         return Unit.INSTANCE;
      default:
         this.viewModel.setShowRationale(false);
         return Unit.INSTANCE;
      }
   }
}
