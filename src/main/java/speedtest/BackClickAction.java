/*
 * Back-press handler for the speed-test screen with two identical kind branches. When the current
 * state shows the result screen, a press only hides it. Otherwise it logs
 * "internet_speed_test_back_clck" and runs onBack.
 */
package speedtest;

import app.ui2.AppLogger;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickAction implements Function0 {

    public final int kind;
    public final AppLogger analytics;
    public final Function0 onBack;
    /**
     * Read on every invoke, so the choice uses the state at press time, not at construction.
     */
    public final State stateFlow;
    public final SpeedTestViewModel owner;

    public BackClickAction(SpeedTestViewModel speedTestViewModel,
                           AppLogger analyticsLogger,
                           Function0 function0,
                           State mutableState,
                           int flag) {
        this.kind = flag;
        this.owner = speedTestViewModel;
        this.analytics = analyticsLogger;
        this.onBack = function0;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Example: with results shown, the first press hides them and logs nothing; a
                // second press logs the event and calls onBack.
                if (((SpeedTestState) stateFlow.getValue()).getShowResultScreen()) {
                    owner.setShowResultScreen(false);
                } else {
                    analytics.logEvent("internet_speed_test_back_clck");
                    onBack.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (((SpeedTestState) stateFlow.getValue()).getShowResultScreen()) {
                    owner.setShowResultScreen(false);
                } else {
                    analytics.logEvent("internet_speed_test_back_clck");
                    onBack.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
