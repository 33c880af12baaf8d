/*
 * Coroutine exception handler that writes an uncaught exception's message into the
 * SpeedTestViewModel's state flow. Kind 0 places it in the second copy argument as
 * TaggedPayload(null, message). Every other kind replaces the first argument with
 * ErrorState(message). Each constructor branch stores the same view model, so kind only matters in
 * handleException.
 */
package speedtest;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.optimized.TaggedPayload;
import app.speedtest.state.ErrorState;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int kind;
    public final SpeedTestViewModel owner;

    public ErrorHandler(SpeedTestViewModel speedTestViewModel, int flag) {
        // Keying the element by CoroutineExceptionHandler.Key is what lets a coroutine context
        // hold it as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = flag;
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
            // A throwable with a null message leaves the state as it is.
            if (errorMsg != null) {
                MutableStateFlow<SpeedTestState> stateFlow = owner.getState();
                // Retries until compareAndSet succeeds for the state read in the same pass. A
                // write by another coroutine between read and set is therefore kept, and only the
                // message slot changes.
                while (true) {
                    SpeedTestState stateError = stateFlow.getValue();
                    // The second argument here is the slot SwitchAction fills from getServersList;
                    // the testing status stays.
                    if (stateFlow.compareAndSet(stateError, stateError.copy(stateError.getMTestingStatus(), new TaggedPayload(null, errorMsg), stateError.getUpdatedServerUrl(), stateError.getButtonText(), stateError.getProgressDownload(), stateError.getProgressUpload(), stateError.getProgressDownloadString(), stateError.getProgressUploadString(), stateError.getCalculationDownload(), stateError.getCalculationUpload(), stateError.getServerStatus(), stateError.getShowMeter(), stateError.getOnPrepared(), stateError.getEntryDownload(), stateError.getEntryUpload(), stateError.getLineChartPrepared(), stateError.getTestCalculationType(), stateError.getShowInternetDialog(), stateError.getPing(), stateError.getJitter(), stateError.getGetRssiLevel(), stateError.getShowExitScreenDialog(), stateError.getShowResultScreen()))) {
                        break;
                    }
                }
            }
        } else {
            if (errorMsg != null) {
                MutableStateFlow<SpeedTestState> stateFlow2 = owner.getState();
                while (true) {
                    SpeedTestState stateError2 = stateFlow2.getValue();
                    // The first argument, filled elsewhere from getMTestingStatus, becomes
                    // ErrorState; the server list is kept.
                    if (stateFlow2.compareAndSet(stateError2, stateError2.copy(new ErrorState(errorMsg), stateError2.getServersList(), stateError2.getUpdatedServerUrl(), stateError2.getButtonText(), stateError2.getProgressDownload(), stateError2.getProgressUpload(), stateError2.getProgressDownloadString(), stateError2.getProgressUploadString(), stateError2.getCalculationDownload(), stateError2.getCalculationUpload(), stateError2.getServerStatus(), stateError2.getShowMeter(), stateError2.getOnPrepared(), stateError2.getEntryDownload(), stateError2.getEntryUpload(), stateError2.getLineChartPrepared(), stateError2.getTestCalculationType(), stateError2.getShowInternetDialog(), stateError2.getPing(), stateError2.getJitter(), stateError2.getGetRssiLevel(), stateError2.getShowExitScreenDialog(), stateError2.getShowResultScreen()))) {
                        break;
                    }
                }
            }
        }
    }
}
