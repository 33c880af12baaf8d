/*
 * Handles a click on a single entry inside a scanning group. While allDataDeleted is null, it
 * launches SelectItemCoroutine on Dispatchers.IO in the view model's scope, passing the group's
 * pos, the entry's position and the inverse of the entry's current selected flag.
 */
package app.junk;

import androidx.lifecycle.ViewModelKt;

import app.gallery.scan.UCStateAllScanning;
import app.media.MediaItem;
import app.media.SmartScanningModel;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ToggleItemAction implements Function0 {
    public final StartSmartScanningViewModel viewModel;
    public final SmartScanningModel item;
    /**
     * The entry's index in the group's items; SelectItemCoroutine bounds-checks it and skips the
     * change when it is out of range.
     */
    public final int position;
    public final MediaItem entry;
    public final State<UCStateAllScanning> stateHolder;

    public ToggleItemAction(StartSmartScanningViewModel viewModel, SmartScanningModel item, int position, MediaItem entry, State<UCStateAllScanning> stateHolder) {
        this.viewModel = viewModel;
        this.item = item;
        this.position = position;
        this.entry = entry;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke() {
        if (stateHolder.getValue().getAllDataDeleted() == null) {
            int pos = item.getPos();
            // The flag is read from the entry captured when this action was built: an entry built
            // as selected is always sent false, even if the list has changed since.
            boolean selected = !entry.isSelected();
            StartSmartScanningViewModel viewModel = this.viewModel;
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // The coroutine gets a null continuation and the returned Job is dropped, so each
            // click runs on its own.
            BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new SelectItemCoroutine(viewModel, pos, position, selected, null));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
