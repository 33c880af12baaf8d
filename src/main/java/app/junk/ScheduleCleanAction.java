/*
 * Handles a click on a scanning category, acting only while allDataDeleted is null. Mode 0 also
 * requires getAllDone() and launches ScanActionLambdaKt.toggleCategoryExpanded with the item's
 * pos. Any other mode launches ScanUpdateLambdaKt.selectCategoryItems with pos and the inverse of
 * isAllSelected. Both launch on Dispatchers.IO in the view model's scope and return without
 * waiting for the work.
 */
package app.junk;

import androidx.lifecycle.ViewModelKt;

import app.gallery.scan.UCStateAllScanning;
import app.media.SmartScanningModel;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ScheduleCleanAction implements Function0 {
    public final SmartScanningModel item;
    public final StartSmartScanningViewModel viewModel;
    public final State<UCStateAllScanning> stateHolder;
    /**
     * Only 0 selects the expand toggle; every other value selects the select-all path.
     */
    public final int mode;

    public ScheduleCleanAction(StartSmartScanningViewModel viewModel, SmartScanningModel item, State<UCStateAllScanning> stateHolder, int mode) {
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
        State<UCStateAllScanning> stateHolder = this.stateHolder;
        switch (mode) {
            case 0:
                // Read when the click happens, so a delete state that appears later blocks later
                // clicks too.
                if (stateHolder.getValue().getAllDataDeleted() == null) {
                    // Until getAllDone() is true, mode 0 ignores clicks completely; the select-all
                    // path below has no such check.
                    if (stateHolder.getValue().getAllDone()) {
                        // pos comes from the item itself, so the coroutine addresses the group by
                        // the model's own position field.
                        int pos = item.getPos();
                        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, ScanActionLambdaKt.toggleCategoryExpanded(viewModel, pos));
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                if (stateHolder.getValue().getAllDataDeleted() == null) {
                    int pos = item.getPos();
                    // The new value is the opposite of the group's current state: a fully selected
                    // group is sent false, which deselects it.
                    boolean selected = !item.isAllSelected();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // The returned Job is discarded, so rapid clicks start independent coroutines
                    // that are neither cancelled nor ordered by this code.
                    BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, ScanUpdateLambdaKt.selectCategoryItems(viewModel, pos, selected));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
