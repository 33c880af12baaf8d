/*
 * Turns a one-argument callback into a no-argument one that always sends the same constant, chosen
 * by switchId when the object is built. The constants include ErrorDialogAction, AppsScreenType,
 * CleanerKind and DataUsageType values, booleans, and the integers 0 to 2. invoke discards the
 * callback's result and returns Unit.
 */
package app.ui2;

import app.notify.block.AppsScreenType;
import app.settings.ui.CleanerKind;
import datausage.DataUsageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantCallback implements Function0 {
   public final int switchId;
   public final Function1 callback;

   public ConstantCallback(int switchId, Function1 callback) {
      this.switchId = switchId;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // Several ids send equal values. Ids 2 and 5 both send TRUE, ids 10 and 13 both send 0, and
      // id 11 sends the same 1 as the default. The default covers 14 and every id outside 0 to 13,
      // including negatives. Integer constants reach the callback as boxed Integer objects.
      switch(this.switchId) {
         case 0:
            this.callback.invoke(ErrorDialogAction.Cancel);
            return Unit.INSTANCE;
         case 1:
            this.callback.invoke(ErrorDialogAction.Retry);
            return Unit.INSTANCE;
         case 2:
            this.callback.invoke(Boolean.TRUE);
            return Unit.INSTANCE;
         case 3:
            this.callback.invoke(AppsScreenType.ALL_APPS);
            return Unit.INSTANCE;
         case 4:
            this.callback.invoke(AppsScreenType.BLOCKED);
            return Unit.INSTANCE;
         case 5:
            this.callback.invoke(Boolean.TRUE);
            return Unit.INSTANCE;
         case 6:
            this.callback.invoke(Boolean.FALSE);
            return Unit.INSTANCE;
         case 7:
            this.callback.invoke(CleanerKind.JUNK_CLEANER);
            return Unit.INSTANCE;
         case 8:
            this.callback.invoke(DataUsageType.TYPE_WIFI_DATA);
            return Unit.INSTANCE;
         case 9:
            this.callback.invoke(DataUsageType.TYPE_MOBILE_DATA);
            return Unit.INSTANCE;
         case 10:
            this.callback.invoke(0);
            return Unit.INSTANCE;
         case 11:
            this.callback.invoke(1);
            return Unit.INSTANCE;
         case 12:
            this.callback.invoke(2);
            return Unit.INSTANCE;
         case 13:
            this.callback.invoke(0);
            return Unit.INSTANCE;
         default:
            this.callback.invoke(1);
            return Unit.INSTANCE;
      }
   }
}
