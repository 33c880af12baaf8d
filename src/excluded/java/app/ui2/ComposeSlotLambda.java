/*
 * Stores the arguments of one of three screens in shared untyped fields, and invoke casts them
 * back and calls the screen chosen by kind. Kind 0 shows an alert dialog built from three strings
 * and two callbacks, kind 1 the signal-strength screen, and kind 2 the signal-test screen. Each
 * constructor places values in the fields in its own order, so a constructor and its branch in
 * invoke must agree on which field holds what.
 */
package app.ui2;

import app.dispatch5.DeferredAction;
import app.state.SignalStrengthState;
import app.state.SignalTestViewModel;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {
    /**
     * Set by whichever constructor ran (0, 1 or 2); invoke reads it to choose the casts and the
     * call.
     */
    public final int kind;
    public final Object firstArg;
    public final boolean flag;
    public final Object secondArg;
    public final Function0 callback;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * For kind 0 the third string goes into fourthArg and the second Function0 into thirdArg,
     * which is the order case 0 reads them back in.
     */
    public ComposeSlotLambda(String arg1, String arg2, String arg3, Function0 callback, Function0 arg5, boolean arg6, int kindCode) {
        this.kind = 0;
        this.firstArg = arg1;
        this.secondArg = arg2;
        this.fourthArg = arg3;
        this.callback = callback;
        this.thirdArg = arg5;
        this.flag = arg6;
    }

    /**
     * For kind 1 the view model goes into thirdArg and the DeferredAction into the Function0-typed
     * callback field, which compiles only because DeferredAction is a Function0; case 1 casts it
     * back.
     */
    public ComposeSlotLambda(String screenName, e1.b1_2 isFinished, e1.b1_2 backHandler, boolean triggerAnimation, DeferredAction callback, SignalTestViewModel secondArg, int kindCode) {
        this.kind = 1;
        this.firstArg = screenName;
        this.secondArg = isFinished;
        this.fourthArg = backHandler;
        this.flag = triggerAnimation;
        this.callback = callback;
        this.thirdArg = secondArg;
    }

    /**
     * For kind 2 the Function1 goes into secondArg and the three Function0 values go into
     * callback, thirdArg and fourthArg in that order.
     */
    public ComposeSlotLambda(SignalStrengthState state, boolean flag, Function1 firstArg, Function0 secondArg, Function0 thirdArg, Function0 fourthArg, int kindCode) {
        this.kind = 2;
        this.firstArg = state;
        this.flag = flag;
        this.secondArg = firstArg;
        this.callback = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        e1.o_2 composer2;
        int $composer;
        switch (this.kind) {
            case 0: {
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                String str3 = (String) this.fourthArg;
                Function0 function0 = (Function0) this.thirdArg;
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(3073);
                // The Function0 values are passed as callback and then thirdArg, which matches the
                // fourth and fifth constructor arguments.
                ComposeUiHelper.showAlertDialog(str, str2, str3, (Function0) this.callback, function0, this.flag, composer2, $composer);
                return Unit.INSTANCE;
            }

            case 1: {
                String str = (String) this.firstArg;
                e1.b1_2 mutableState = (e1.b1_2) this.secondArg;
                e1.b1_2 mutableState2 = (e1.b1_2) this.fourthArg;
                DeferredAction deferredAction = (DeferredAction) this.callback;
                SignalTestViewModel signalTestViewModel = (SignalTestViewModel) this.thirdArg;
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(1);
                AppUtils.SignalStrengthScreen(str, mutableState, mutableState2, this.flag, deferredAction, signalTestViewModel, composer2, $composer);
                return Unit.INSTANCE;
            }

            default: {
                // Only the third constructor sets kind 2 and no constructor sets any other value,
                // so every object reaching this branch was built by it.
                SignalStrengthState signalStrengthState = (SignalStrengthState) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                Function0 startTest = (Function0) this.thirdArg;
                Function0 handleNavigation = (Function0) this.fourthArg;
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(1);
                app.util3.AppUtils.SignalTestScreen(signalStrengthState, this.flag, function1, (Function0) this.callback, startTest, handleNavigation, composer2, $composer);
                return Unit.INSTANCE;
            }
        }
    }
}
