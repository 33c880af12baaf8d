package app.junk;

import androidx.lifecycle.s0_2;

import app.gallery.scan.SmartScanState;
import app.media.SmartScanningModel;

import e1.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zu.g0_2;

/**
 * Both group actions are ignored once allDataDeleted is set. Mode 0 acts only after the scan is
 * allDone, and mode 1 flips the group's select-all flag.
 */
public final class ScheduleCleanAction implements Function0 {
    public final SmartScanningModel item;
    public final StartSmartScanningViewModel viewModel;
    public final MutableState stateHolder;
    public final int mode;

    public ScheduleCleanAction(StartSmartScanningViewModel viewModel, SmartScanningModel item, MutableState stateHolder, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.item = item;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke() {
        int mode = this.mode;
        StartSmartScanningViewModel viewModel = this.viewModel;
        SmartScanningModel item = this.item;
        MutableState stateHolder = this.stateHolder;
        switch (mode) {
            case 0:
                if (((SmartScanState) stateHolder.getValue()).allDataDeleted == null) {
                    // While the scan is not allDone, the tap is dropped rather than queued.
                    if (((SmartScanState) stateHolder.getValue()).allDone) {
                        int pos = item.pos;
                        t5.a_2 scope = s0_2.g(viewModel);
                        gv.e_2 dispatcher = zu.s0_2.a;
                        g0_2.v(scope, gv.d_2.c, null, new ScanActionLambda(viewModel, pos, null), 2);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                if (((SmartScanState) stateHolder.getValue()).allDataDeleted == null) {
                    int pos = item.pos;
                    // This inverts isAllSelected of the item captured at construction, so a stale
                    // item would invert an old value.
                    boolean selected = !item.isAllSelected;
                    t5.a_2 scope = s0_2.g(viewModel);
                    gv.e_2 dispatcher = zu.s0_2.a;
                    g0_2.v(scope, gv.d_2.c, null, new ScanUpdateLambda(viewModel, pos, selected, null), 2);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
