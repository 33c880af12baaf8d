/*
 * Packs the arguments for one of seven screen calls into a two-argument function, so that screen
 * can be drawn later with a composer. A constructor stores a source string, two b1_2 values and
 * four objects in the slots first to fourth, and it picks kind. invoke switches on kind, casts the
 * slots to that screen's parameter types, passes them on with the composer cast to o_2, and
 * returns Unit. The second invoke argument is only cast to Integer, so null or a non-Integer
 * throws; its value is otherwise not used.
 */
package app.battery;

import androidx.lifecycle.z0_2;

import app.dispatch5.DeferredAction;
import app.ads.timer.MonetizationInstall;
import app.appmanager.AppManagerViewModel;
import app.items.WhatsAppCleanerViewModel;
import app.manager.ui.AppManagerScreenKt;
import app.notifications.blocked.BlockedNotificationsViewModel;
import app.optimize.OptimizeViewModel;
import app.permission2.PermissionViewModel;
import app.remoteconfig2.RemoteConfigHolder;
import app.intent.ComposeHelpers;
import app.util3.AppUtils;
import app.util3.UiUtils;
import blockedlist.BlockedListScreens;
import media.MediaStoreUris;
import navigation.NavigationAction;
import notification.blocker.NotificationBlockerViewModel;
import notificationui.NotificationBlockerScreens;

import e1.b1_2;
import e1.j;
import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 to 5 each have their own branch. Kind 6, and any other value, falls to the default
 * branch, which draws the app manager screen.
 */
public final class DialogLambda implements Function2 {
   public final int kind;
   public final String source;
   public final b1_2 firstState;
   public final b1_2 secondState;
   /**
    * The four slots hold objects of different types for each kind, and the names only mark slots.
    * Each branch reorders the slots into its screen's parameter order, so a constructor must put
    * each object in the slot that its branch reads.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * The caller chooses kind, and the int before it is not stored. The branch for that kind casts
    * first to fourth to its own types, so objects of other types throw ClassCastException when
    * invoke runs.
    */
   public DialogLambda(String source, b1_2 firstState, b1_2 secondState, NavigationAction first, NavigationAction second, Function0 third, z0_2 fourth, int unused, int kind) {
      this.kind = kind;
      this.source = source;
      this.firstState = firstState;
      this.secondState = secondState;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fixes kind 1. The Function1 goes to second and the Function0 to first because the
    * notification blocker branch reads them from those slots.
    */
   public DialogLambda(String source, b1_2 firstState, b1_2 secondState, Function1 second, DeferredAction third, Function0 first, NotificationBlockerViewModel fourth, int unused) {
      this.kind = 1;
      this.source = source;
      this.firstState = firstState;
      this.secondState = secondState;
      this.second = second;
      this.third = third;
      this.first = first;
      this.fourth = fourth;
   }

   /**
    * Fixes kind 5, the optimize screen. Here second holds a DeferredAction and third holds a
    * MonetizationInstall.
    */
   public DialogLambda(String source, b1_2 firstState, b1_2 secondState, DeferredAction second, Function0 first, MonetizationInstall third, OptimizeViewModel fourth, int unused) {
      this.kind = 5;
      this.source = source;
      this.firstState = firstState;
      this.secondState = secondState;
      this.second = second;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fixes kind 6, which no case names, so invoke takes the default app manager branch.
    */
   public DialogLambda(String source, b1_2 firstState, b1_2 secondState, DeferredAction third, Function0 first, Function0 second, AppManagerViewModel fourth, int unused) {
      this.kind = 6;
      this.source = source;
      this.firstState = firstState;
      this.secondState = secondState;
      this.third = third;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
   }

   /**
    * Takes any objects for the four slots and a kind chosen by the caller, and only invoke's casts
    * check their types. For example, kind 2 expects two Strings, a DeferredAction and a
    * BlockedNotificationsViewModel.
    */
   public DialogLambda(String source, Object first, b1_2 firstState, b1_2 secondState, Object second, Object third, Object fourth, int unused, int kind) {
      this.kind = kind;
      this.source = source;
      this.first = first;
      this.firstState = firstState;
      this.secondState = secondState;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch(this.kind) {
         case 0: {
            Function0 first = (Function0)this.first;
            Function0 second = (Function0)this.second;
            BatteryManagerViewModel third = (BatteryManagerViewModel)this.third;
            RemoteConfigHolder fourth = (RemoteConfigHolder)this.fourth;
            ((Integer)changedFlags).getClass();
            // Every branch except kind 4 passes 1 to j.B.
            int flags = j.B(1);
            // Like kind 2, this branch passes first between source and the two b1_2 values. The
            // other branches pass both b1_2 values right after source.
            UiUtils.BatteryManagerScreen(this.source, first, this.firstState, this.secondState, second, third, fourth, (o_2)composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            Function1 second = (Function1)this.second;
            DeferredAction third = (DeferredAction)this.third;
            Function0 first = (Function0)this.first;
            NotificationBlockerViewModel fourth = (NotificationBlockerViewModel)this.fourth;
            ((Integer)changedFlags).getClass();
            int flags = j.B(1);
            // The order is source, both b1_2 values, then second, third, first and fourth, which
            // matches how the kind 1 constructor filled the slots.
            NotificationBlockerScreens.NotificationBlockerScreen(this.source, this.firstState, this.secondState, second, third, first, fourth, (o_2)composer, flags);
            return Unit.INSTANCE;
         }
         case 2: {
            String first = (String)this.first;
            String second = (String)this.second;
            DeferredAction third = (DeferredAction)this.third;
            BlockedNotificationsViewModel fourth = (BlockedNotificationsViewModel)this.fourth;
            ((Integer)changedFlags).getClass();
            int flags = j.B(1);
            // Here first and second are Strings, and they sit on either side of the two b1_2
            // values.
            BlockedListScreens.BlockedNotificationsScreen(this.source, first, this.firstState, this.secondState, second, third, fourth, (o_2)composer, flags);
            return Unit.INSTANCE;
         }
         case 3: {
            Function0 first = (Function0)this.first;
            Function0 second = (Function0)this.second;
            Function0 third = (Function0)this.third;
            PermissionViewModel fourth = (PermissionViewModel)this.fourth;
            ((Integer)changedFlags).getClass();
            int flags = j.B(1);
            AppUtils.HomeScreenContent(this.source, this.firstState, this.secondState, first, second, third, fourth, (o_2)composer, flags);
            return Unit.INSTANCE;
         }
         case 4: {
            Function1 first = (Function1)this.first;
            Function1 second = (Function1)this.second;
            DeferredAction third = (DeferredAction)this.third;
            WhatsAppCleanerViewModel fourth = (WhatsAppCleanerViewModel)this.fourth;
            ((Integer)changedFlags).getClass();
            // Passes 16777217 to j.B instead of the 1 used by every other branch.
            int flags = j.B(16777217);
            MediaStoreUris.WhatsAppCleanerScreen(this.source, this.firstState, this.secondState, first, second, third, fourth, (o_2)composer, flags);
            return Unit.INSTANCE;
         }
         case 5: {
            DeferredAction second = (DeferredAction)this.second;
            Function0 first = (Function0)this.first;
            MonetizationInstall third = (MonetizationInstall)this.third;
            OptimizeViewModel fourth = (OptimizeViewModel)this.fourth;
            ((Integer)changedFlags).getClass();
            int flags = j.B(1);
            ComposeHelpers.OptimizeScreen(this.source, this.firstState, this.secondState, second, first, third, fourth, (o_2)composer, flags);
            return Unit.INSTANCE;
         }
         // Reached by kind 6 and by any kind outside 0 to 5. It passes third before first and
         // second.
         default: {
            DeferredAction third = (DeferredAction)this.third;
            Function0 first = (Function0)this.first;
            Function0 second = (Function0)this.second;
            AppManagerViewModel fourth = (AppManagerViewModel)this.fourth;
            ((Integer)changedFlags).getClass();
            int flags = j.B(1);
            AppManagerScreenKt.AppManagerScreen(this.source, this.firstState, this.secondState, third, first, second, fourth, (o_2)composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
