/*
 * Handles back and close clicks on many screens: each invocation logs an analytics event and runs
 * the `onBack` callback. The event name depends on `variant`, and several pairs of variants share
 * one name. Variant 11 is set by the two-argument constructor, and it is the only case that runs
 * the callback before logging.
 */
package app.analytics;

import app.ui2.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickTracker implements Function0 {
    /**
     * Any value outside 0–16 falls to the default case, which logs the app manager event.
     */
    public final int variant;
    public final AppLogger tracker;
    public final Function0 onBack;

    public BackClickTracker(AppLogger tracker, Function0 onBack, int variant) {
        this.variant = variant;
        this.tracker = tracker;
        this.onBack = onBack;
    }

    /**
     * Fixes the variant at 11; the three-argument constructor can also pass 11 explicitly.
     */
    public BackClickTracker(Function0 onBack, AppLogger tracker) {
        this.variant = 11;
        this.onBack = onBack;
        this.tracker = tracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.variant) {
            // Cases 0 and 1 log the same event, as do the pairs 2–3, 6–7, 9–10, 13–14 and 15–16.
            case 0:
                this.tracker.logEvent("notification_blocker_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 1:
                this.tracker.logEvent("notification_blocker_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 2:
                this.tracker.logEvent("battery_info_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 3:
                this.tracker.logEvent("battery_info_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 4:
                this.tracker.logEvent("hi_scr_skip_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 5:
                this.tracker.logEvent("setting_iap_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 6:
                this.tracker.logEvent("setting_scr_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 7:
                this.tracker.logEvent("setting_scr_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 8:
                this.tracker.logEvent("onboard_screen_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 9:
                this.tracker.logEvent("ai_clean_scr_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 10:
                this.tracker.logEvent("ai_clean_scr_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            // The order is reversed here: if `onBack` throws, no event is logged. In the other
            // cases, a throwing `logEvent` stops `onBack` from running.
            case 11:
                this.onBack.invoke();
                this.tracker.logEvent("iap_back_clck");
                unit = Unit.INSTANCE;
                break;
            case 12:
                // Logs the close-button event, which differs from the back event of case 11.
                this.tracker.logEvent("iap_scr_cross_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 13:
                this.tracker.logEvent("wa_scr_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 14:
                this.tracker.logEvent("wa_scr_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 15:
                this.tracker.logEvent("device_info_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            case 16:
                this.tracker.logEvent("device_info_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
            default:
                this.tracker.logEvent("app_manager_scr_back_clck");
                this.onBack.invoke();
                unit = Unit.INSTANCE;
                break;
        }
        // Every branch returns `Unit.INSTANCE`.
        return unit;
    }
}
