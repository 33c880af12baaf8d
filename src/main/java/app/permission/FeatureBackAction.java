/*
 * Registers a back callback rather than running one. invoke wraps the DeferredAction in a new
 * BooleanCallback and passes ScreenUtils.setPlacementAction the MutableState, the key
 * "Feature_Back" and a lambda that calls that callback with true. The DeferredAction therefore
 * runs only when whatever holds the lambda calls it. Each call to invoke builds and passes a fresh
 * callback, and kind only picks the number given to BooleanCallback.
 */
package app.permission;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screens.ScreenUtils;
import app.dispatch5.DeferredAction;

public final class FeatureBackAction implements Function0 {

    // Selects which callback variant is registered for the back placement
    public final int kind;
    public final MutableState state;
    public final DeferredAction action;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 7 pass their own number to BooleanCallback. From case 8 on, the number passed
        // is one higher: 8 gives 9, 11 gives 12, and any other value, negatives included, gives
        // 13. BooleanCallback runs the same action for every number, so the registered behaviour
        // is the same for all kinds.
        switch (this.kind) {
            case 0:
                BooleanCallback booleanCallback = new BooleanCallback(this.action, 0);
                // The true argument only satisfies BooleanCallback's Boolean cast and does not
                // influence what runs. The key string is the same in every branch.
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback.invoke(true));
                return Unit.INSTANCE;
            case 1:
                BooleanCallback booleanCallback2 = new BooleanCallback(this.action, 1);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback2.invoke(true));
                return Unit.INSTANCE;
            case 2:
                BooleanCallback booleanCallback3 = new BooleanCallback(this.action, 2);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback3.invoke(true));
                return Unit.INSTANCE;
            case 3:
                BooleanCallback booleanCallback4 = new BooleanCallback(this.action, 3);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback4.invoke(true));
                return Unit.INSTANCE;
            case 4:
                BooleanCallback booleanCallback5 = new BooleanCallback(this.action, 4);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback5.invoke(true));
                return Unit.INSTANCE;
            case 5:
                BooleanCallback booleanCallback6 = new BooleanCallback(this.action, 5);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback6.invoke(true));
                return Unit.INSTANCE;
            case 6:
                BooleanCallback booleanCallback7 = new BooleanCallback(this.action, 6);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback7.invoke(true));
                return Unit.INSTANCE;
            case 7:
                BooleanCallback booleanCallback8 = new BooleanCallback(this.action, 7);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback8.invoke(true));
                return Unit.INSTANCE;
            case 8:
                BooleanCallback booleanCallback9 = new BooleanCallback(this.action, 9);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback9.invoke(true));
                return Unit.INSTANCE;
            case 9:
                BooleanCallback booleanCallback10 = new BooleanCallback(this.action, 10);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback10.invoke(true));
                return Unit.INSTANCE;
            case 10:
                BooleanCallback booleanCallback11 = new BooleanCallback(this.action, 11);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback11.invoke(true));
                return Unit.INSTANCE;
            case 11:
                BooleanCallback booleanCallback12 = new BooleanCallback(this.action, 12);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback12.invoke(true));
                return Unit.INSTANCE;
            default:
                BooleanCallback booleanCallback13 = new BooleanCallback(this.action, 13);
                ScreenUtils.setPlacementAction(this.state, "Feature_Back", () -> booleanCallback13.invoke(true));
                return Unit.INSTANCE;
        }
    }

    /**
     * The DeferredAction is only stored here and is not called. It is first run when a registered
     * lambda fires.
     */
    public FeatureBackAction(MutableState mutableState, DeferredAction deferredAction, int i) {
        this.kind = i;
        this.state = mutableState;
        this.action = deferredAction;
    }
}
