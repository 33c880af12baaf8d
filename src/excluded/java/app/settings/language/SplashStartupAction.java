/*
 * Runs one of two startup steps, chosen by which constructor built it. Kind 0 either registers a
 * placement action that reports through a callback, or reports false at once. Kind 1 reports false
 * to its dispatcher, then marks the holder as offline the first time no connection is seen.
 */
package app.settings.language;

import android.util.Log;

import app.adstore.AdsState;
import app.imagepreview.ActionDispatcher;
import app.monetization.handler.ActivityHolder;
import app.screens.ScreenUtils;

import e1.b1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SplashStartupAction implements Function0 {
    public final int kind;
    /**
     * A `b1_2` state for kind 0 and an `ActivityHolder` for kind 1.
     */
    public final Object context;
    /**
     * A plain `Function1` for kind 0 and an `ActionDispatcher` for kind 1.
     */
    public final Function1 callback;
    public final boolean enabled;

    public SplashStartupAction(ActivityHolder holder, ActionDispatcher actionDispatcher, boolean enabled) {
        this.kind = 1;
        this.context = holder;
        this.callback = actionDispatcher;
        this.enabled = enabled;
    }

    public SplashStartupAction(boolean enabled, b1_2 state, Function1 onResult) {
        this.kind = 0;
        this.enabled = enabled;
        this.context = state;
        this.callback = onResult;
    }

    @Override
    public final Object invoke() {
        boolean connected;
        switch (this.kind) {
            case 0:
                b1_2 state = (b1_2) this.context;
                boolean isEnabled = this.enabled;
                Function1 onResult = (Function1) this.callback;
                if (isEnabled) {
                    // `onResult` is not called here; it is wrapped in a `CallbackDispatcher`
                    // handed to the placement action.
                    ScreenUtils.setPlacementAction(state, "Splash_Language_Consume", new CallbackDispatcher(0, onResult));
                } else {
                    onResult.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                ActivityHolder activityHolder = (ActivityHolder) this.context;
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.callback;
                // Connectivity is read before the dispatcher call; the dispatcher receives `FALSE`
                // whether or not a connection is available.
                connected = activityHolder.connectivity.isAvailable();
                actionDispatcher.invoke(Boolean.FALSE);
                // Handle the missing connection only once per holder
                if (!connected && this.enabled && !activityHolder.offlineHandled) {
                    Log.d("MonetizationHandler", "initMonetization: No internet");
                    activityHolder.reset();
                    // The flag and `NO_INTERNET` are assigned after `reset()`, so they are the
                    // values the holder has when this returns.
                    activityHolder.offlineHandled = true;
                    activityHolder.adsState = AdsState.NO_INTERNET;
                }
                return Unit.INSTANCE;
        }
    }
}
