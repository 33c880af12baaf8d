/*
 * Suspend lambda for AppManagerViewModel in which kind picks one of two bodies. Kind 0 sends
 * OnSelectAllClick(false). Any other kind resets the delete file size to zero, hides the exit
 * screen dialog and starts deleting the next app. Neither body suspends, so each rethrows a failed
 * result or returns Unit on its first run.
 */
package app.appmanager;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.events.OnSelectAllClick;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int kind;
   public final AppManagerViewModel controller;

   public StateUpdateCoroutine(AppManagerViewModel controller, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.controller = controller;
   }

   /**
    * Each start needs its own instance, so create builds one with the same controller and with
    * kind reduced to 0 or 1; the passed value is not stored.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.kind) {
      case 0:
         Continuation continuation = (Continuation)(new StateUpdateCoroutine(this.controller, (Continuation)completion, 0));
         return continuation;
      default:
         continuation = (Continuation)(new StateUpdateCoroutine(this.controller, (Continuation)completion, 1));
         return continuation;
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch(this.kind) {
      case 0:
         scope = ((StateUpdateCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return scope;
      default:
         scope = ((StateUpdateCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         return scope;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.kind) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         AppManagerViewModel viewModel = this.controller;
         OnSelectAllClick event = new OnSelectAllClick(false);
         viewModel.onEvent(event);
         return Unit.INSTANCE;
      }
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // The size is reset and the dialog hidden before deleteNextApp runs.
         this.controller.setDeleteFileSize(0L);
         this.controller.setShowExitScreenDialog(false);
         this.controller.deleteNextApp();
         return Unit.INSTANCE;
      }
      }
   }
}
