/*
 * One-argument callback on the speed-test view model whose kind picks the action. Kind 0 passes a
 * Boolean to setOnPrepared. Kind 1 stores an Integer as the test calculation type and then
 * rewrites the two formatted speed strings for that unit. Any other kind shows the result screen.
 * Both updates in kind 1 go through compareAndSet loops on the view model's MutableStateFlow.
 */
package speedtest;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;



public final class SwitchAction implements Function1 {

    public final int kind;
    public final SpeedTestViewModel owner;

    public SwitchAction(SpeedTestViewModel speedTestViewModel, int flag) {
        this.kind = flag;
        this.owner = speedTestViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    // Unboxing throws NullPointerException on null, and the cast throws
                    // ClassCastException on any non-Boolean.
                    boolean isOnPre = (Boolean) obj;
                    this.owner.setOnPrepared(isOnPre);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The same holds for a null or non-Integer argument.
                    int selectedUnit = (Integer) obj;
                    SpeedTestViewModel speedTestViewModel = this.owner;
                    MutableStateFlow<SpeedTestState> state = speedTestViewModel.getState();
                    SpeedTestState value;
                    SpeedTestState current;
                    // Repeats until state.compareAndSet returns true for the value read in the same pass, so
                    // the copy is always built from that value.
                    do {
                        value = state.getValue();
                        current = (SpeedTestState) value;
                    } while (!state.compareAndSet(value,
                            current.copy(current.getMTestingStatus(), current.getServersList(), current.getUpdatedServerUrl(), current.getButtonText(), current.getProgressDownload(), current.getProgressUpload(), current.getProgressDownloadString(), current.getProgressUploadString(), current.getCalculationDownload(), current.getCalculationUpload(), current.getServerStatus(), current.getShowMeter(), current.getOnPrepared(), current.getEntryDownload(), current.getEntryUpload(), current.getLineChartPrepared(), selectedUnit, current.getShowInternetDialog(), current.getPing(), current.getJitter(), current.getGetRssiLevel(), current.getShowExitScreenDialog(), current.getShowResultScreen())));
                    // Unit and speeds are read from this StateFlow with separate getValue calls on
                    // each pass, while the base of the copy comes from state.
                    StateFlow<SpeedTestState> stateFlow = speedTestViewModel.getStateFlow();
                    SpeedTestState expected;
                    SpeedTestState latest;
                    String uploadPattern;
                    String downloadStatus;
                    double uploadValue;
                    // Converts the measured speeds to the selected unit and formats them.
                    do {
                        // Only the calculation-download and calculation-upload slots change; the
                        // raw progress values stay as they are.
                        expected = state.getValue();
                        latest = (SpeedTestState) expected;
                        StateFlow<SpeedTestState> flow = stateFlow;
                        int downloadUnit = ((SpeedTestState) flow.getValue()).getTestCalculationType();
                        // Unit 0 divides by 1000, unit 1 keeps the value and any other unit
                        // multiplies by 1000. Example: a download of 2500 gives 2.5 with pattern
                        // #.### for unit 0, and 2500000 with #.# for unit 2.
                        double downloadValue = downloadUnit != 0 ? downloadUnit != 1 ? ((SpeedTestState) flow.getValue()).getProgressDownload() * 1000 : ((SpeedTestState) flow.getValue()).getProgressDownload()
                                : ((SpeedTestState) flow.getValue()).getProgressDownload() / 1000;
                        int downloadPatternUnit = ((SpeedTestState) flow.getValue()).getTestCalculationType();
                        // Upload starts with #.# and, as for download, switches to #.### only for
                        // unit 0.
                        uploadPattern = "#.#";
                        downloadStatus = FormatDecimalKt.formatDecimal(downloadValue, downloadPatternUnit == 0 ? "#.###" : "#.#");
                        int uploadUnit = ((SpeedTestState) flow.getValue()).getTestCalculationType();
                        uploadValue = uploadUnit != 0 ? uploadUnit != 1 ? ((SpeedTestState) flow.getValue()).getProgressUpload() * 1000 : ((SpeedTestState) flow.getValue()).getProgressUpload()
                                : ((SpeedTestState) flow.getValue()).getProgressUpload() / 1000;
                        if (((SpeedTestState) flow.getValue()).getTestCalculationType() == 0) {
                            uploadPattern = "#.###";
                        }
                    } while (!state.compareAndSet(expected,
                            latest.copy(latest.getMTestingStatus(), latest.getServersList(), latest.getUpdatedServerUrl(), latest.getButtonText(), latest.getProgressDownload(), latest.getProgressUpload(), latest.getProgressDownloadString(), latest.getProgressUploadString(), downloadStatus, FormatDecimalKt.formatDecimal(uploadValue, uploadPattern), latest.getServerStatus(), latest.getShowMeter(), latest.getOnPrepared(), latest.getEntryDownload(), latest.getEntryUpload(), latest.getLineChartPrepared(), latest.getTestCalculationType(), latest.getShowInternetDialog(), latest.getPing(), latest.getJitter(), latest.getGetRssiLevel(), latest.getShowExitScreenDialog(), latest.getShowResultScreen())));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Boolean) obj).booleanValue();
                    // The argument is only unboxed, so true and false both show the result screen;
                    // a null argument throws first.
                    this.owner.setShowResultScreen(true);
                    return Unit.INSTANCE;
                }
        }
    }
}
