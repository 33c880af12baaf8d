/*
 * Zero-argument callback whose type code picks one AppManagerViewModel action. Codes 0 and 3 clear
 * state, 1 sends PremiumClick, and 2 hides the permission settings dialog. Any other code launches
 * a CoroutineTask. The three-argument constructor keeps the given code as is.
 */
package app.appmanager;

import androidx.lifecycle.ViewModelKt;

import app.allapps.CoroutineTask;
import app.events.PremiumClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionInvoker implements Function0 {
   public final int type;
   public final AppManagerViewModel target;

   // Always selects the coroutine-launching branch; the int argument is ignored.
   public ActionInvoker(AppManagerViewModel instance, int type) {
      this.type = 4;
      this.target = instance;
   }

   public ActionInvoker(AppManagerViewModel instance, int type, byte marker) {
      this.type = type;
      this.target = instance;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         this.target.clearState();
         return Unit.INSTANCE;
      case 1:
         AppManagerViewModel viewModel = this.target;
         PremiumClick event = PremiumClick.INSTANCE;
         viewModel.onEvent(event);
         return Unit.INSTANCE;
      case 2:
         this.target.setShowPermissionDialogSettings(false);
         return Unit.INSTANCE;
      case 3:
         this.target.clearState();
         return Unit.INSTANCE;
      default:
         AppManagerViewModel owner = this.target;
         // launch returns at once, and the task runs in the view model scope with default start,
         // so it is cancelled when that scope is cleared.
         BuildersKt.launch(ViewModelKt.getViewModelScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CoroutineTask(owner, 16));
         return Unit.INSTANCE;
      }
   }
}
