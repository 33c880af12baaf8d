package speedtest;

import cv.a1_2;
import cv.c1_2;
import cv.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.MediaStoreUris;

/**
 * Kind 0 sets onPrepared. Kind 1 stores the chosen speed unit and reformats both speeds. Any other
 * kind shows the result screen.
 */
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
                    boolean isOnPre = (Boolean) obj;
                    this.owner.setOnPrepared(isOnPre);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int selectedUnit = (Integer) obj;
                    SpeedTestViewModel speedTestViewModel = this.owner;
                    c1_2 state = speedTestViewModel.state;
                    Object value;
                    SpeedTestState current;
                    // Repeats until state.i returns true for the value read in the same pass, so
                    // the copy is always built from that value.
                    do {
                        value = state.getValue();
                        current = (SpeedTestState) value;
                    } while (!state.i(value,
                            SpeedTestState.copy$default(current, null, null, null, 0, 0.0, 0.0, null, null, null, null, null, false, false, null,
                            null, selectedUnit, false, null, null, null, false, 8323071)));
                    m0_2 stateFlow = speedTestViewModel.stateFlow;
                    Object expected;
                    SpeedTestState latest;
                    String uploadPattern;
                    String downloadStatus;
                    double uploadValue;
                    // Converts the measured speeds to the selected unit and formats them.
                    do {
                        expected = state.getValue();
                        latest = (SpeedTestState) expected;
                        a1_2 flow = stateFlow.a;
                        // Unit and speeds come from flow's current value and are read again on
                        // every pass, not from latest.
                        int downloadUnit = ((SpeedTestState) flow.getValue()).speedUnit;
                        // Unit 0 divides by 1000, unit 1 keeps the value, and any other unit
                        // multiplies by 1000. Example: 2500 gives 2.5, 2500 or 2500000.
                        double downloadValue = downloadUnit != 0 ? downloadUnit != 1 ? ((SpeedTestState) flow.getValue()).downloadSpeed * 1000 : ((SpeedTestState) flow.getValue()).downloadSpeed
                                : ((SpeedTestState) flow.getValue()).downloadSpeed / 1000;
                        int downloadPatternUnit = ((SpeedTestState) flow.getValue()).speedUnit;
                        uploadPattern = "#.#";
                        // Unit 0 uses three decimals and every other unit uses one. The upload
                        // pattern follows the same rule below.
                        downloadStatus = MediaStoreUris.formatDecimal(downloadValue, downloadPatternUnit == 0 ? "#.###" : "#.#");
                        int uploadUnit = ((SpeedTestState) flow.getValue()).speedUnit;
                        uploadValue = uploadUnit != 0 ? uploadUnit != 1 ? ((SpeedTestState) flow.getValue()).uploadSpeed * 1000 : ((SpeedTestState) flow.getValue()).uploadSpeed
                                : ((SpeedTestState) flow.getValue()).uploadSpeed / 1000;
                        if (((SpeedTestState) flow.getValue()).speedUnit == 0) {
                            uploadPattern = "#.###";
                        }
                    } while (!state.i(expected,
                            SpeedTestState.copy$default(latest, null, null, null, 0, 0.0, 0.0, null, null, downloadStatus, MediaStoreUris.formatDecimal(uploadValue, uploadPattern), null, false, false,
                            null, null, 0, false, null, null, null, false, 8387839)));
                    return Unit.INSTANCE;
                }
            // The argument is unboxed and ignored. A null or non-Boolean argument throws before
            // the screen changes.
            default:
                {
                    ((Boolean) obj).booleanValue();
                    this.owner.setShowResultScreen(true);
                    return Unit.INSTANCE;
                }
        }
    }
}
