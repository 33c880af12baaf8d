package speedtest;

import cv.c1_2;

import app.optimized.TaggedPayload;
import app.speedtest.state.ErrorState;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import zu.a0_2;
import zu.b0_2;

/**
 * Puts a failed coroutine's message into the speed-test state. Kind 0 stores a TaggedPayload, and
 * other kinds store an ErrorState.
 */
public final class ErrorHandler extends AbstractCoroutineContextElement implements b0_2 {

    public final int kind;
    public final SpeedTestViewModel owner;

    public ErrorHandler(SpeedTestViewModel speedTestViewModel, int flag) {
        super(a0_2.a);
        this.kind = flag;
        // Every kind stores the same owner.
        switch (kind) {
            case 1:
                this.owner = speedTestViewModel;
                break;
            case 2:
                this.owner = speedTestViewModel;
                break;
            default:
                this.owner = speedTestViewModel;
                break;
        }
    }


    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
       String errorMsg = throwable.getMessage();
        int i2 = kind;
        if (i2 == 0) {
            // A throwable without a message leaves the state unchanged.
            if (errorMsg != null) {
                c1_2 stateFlow = owner.state;
                // Repeats until state.i returns true for the value read in that pass. Only the
                // error field differs from that value.
                while (true) {
                    Object stateError = stateFlow.getValue();
                    if (stateFlow.i(stateError, SpeedTestState.copy$default((SpeedTestState) stateError, null, new TaggedPayload(null, errorMsg), null, 0, 0.0, 0.0, null, null, null, null, null, false, false, null, null, 0, false, null, null, null, false, 8388605))) {
                        break;
                    }
                }
            }
        } else {
            // Other kinds set the ErrorState field instead of the TaggedPayload one. The retry
            // works the same way.
            if (errorMsg != null) {
                c1_2 stateFlow2 = owner.state;
                while (true) {
                    Object stateError2 = stateFlow2.getValue();
                    if (stateFlow2.i(stateError2, SpeedTestState.copy$default((SpeedTestState) stateError2, new ErrorState(errorMsg), null, null, 0, 0.0, 0.0, null, null, null, null, null, false, false, null, null, 0, false, null, null, null, false, 8388606))) {
                        break;
                    }
                }
            }
        }
    }
}
