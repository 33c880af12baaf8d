/*
 * Click callback that logs an analytics event chosen by kind and then sends PremiumClick to the
 * view model. Kind 0 logs the installed-apps button event and any other kind logs the rarely-used
 * one.
 */
package app.appmanager;

import app.events.PremiumClick;
import app.ui2.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackClickAction implements Function0 {
   public final int kind;
   public final AppLogger analytics;
   public final AppManagerViewModel controller;

   public TrackClickAction(AppLogger analytics, AppManagerViewModel controller, int kind) {
      this.kind = kind;
      this.analytics = analytics;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // The event is logged before onEvent is called, so it is recorded even if onEvent throws.
         this.analytics.logEvent("app_instaled_un_btn_clck");
         PremiumClick installedEvent = PremiumClick.INSTANCE;
         this.controller.onEvent(installedEvent);
         return Unit.INSTANCE;
      default:
         this.analytics.logEvent("app_rarely_un_btn_clck");
         PremiumClick rarelyUsedEvent = PremiumClick.INSTANCE;
         this.controller.onEvent(rarelyUsedEvent);
         return Unit.INSTANCE;
      }
   }
}
