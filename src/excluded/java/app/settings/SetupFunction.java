/*
 * Adapts the settings screen to a two-argument composable lambda. The constructor captures the
 * screen's name, state holders, callbacks and view model, and each invoke forwards them unchanged
 * to AppHelpers.SettingsScreen, along with the Composer from the first argument.
 */
package app.settings;

import app.compose.ComposeUtils;
import app.compose.Composer;
import app.compose.MutableState;
import app.ui.helpers.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupFunction implements Function2 {
    public final String name;
    public final Function0 onStart;
    public final MutableState startState;
    public final MutableState endState;
    public final Function0 onEnd;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onPause;
    public final Function0 onResume;
    public final SettingsViewModel options;

    public SetupFunction(String name, Function0 onStart, MutableState startState, MutableState endState, Function0 onEnd, Function0 onCancel,
    Function0 onRetry, Function0 onPause, Function0 onResume, SettingsViewModel options, int unused){
        this.name = name;
        this.onStart = onStart;
        this.startState = startState;
        this.endState = endState;
        this.onEnd = onEnd;
        this.onCancel =onCancel;
        this.onRetry = onRetry;
        this.onPause = onPause;
        this.onResume = onResume;
        this.options = options;

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();


        // The change bits are always computed from the constant 1, not from the passed Integer.
        int resultMaybe = ComposeUtils.changedBits(1);

        AppHelpers.SettingsScreen(name, onStart, startState, endState, onEnd, onCancel, onRetry, onPause, onResume, options, composer, resultMaybe);
      return Unit.INSTANCE;
    }

}
