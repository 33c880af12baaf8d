package app.junk;

import androidx.lifecycle.s0_2;

import app.gallery.scan.SmartScanState;
import app.media.MediaItem;
import app.media.SmartScanningModel;

import e1.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zu.g0_2;

/**
 * Flips the selection of one entry inside a group by passing the group's pos and the entry's
 * position to SelectItemCoroutine.
 */
public final class ToggleItemAction implements Function0 {
    public final StartSmartScanningViewModel viewModel;
    public final SmartScanningModel item;
    public final int position;
    public final MediaItem entry;
    public final MutableState stateHolder;

    public ToggleItemAction(StartSmartScanningViewModel viewModel, SmartScanningModel item, int position, MediaItem entry, MutableState stateHolder) {
        this.viewModel = viewModel;
        this.item = item;
        this.position = position;
        this.entry = entry;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke() {
        // Makes no change once allDataDeleted is set.
        if (((SmartScanState) stateHolder.getValue()).allDataDeleted == null) {
            int pos = item.pos;
            // The new value inverts the entry captured at construction, not the entry currently in
            // the list.
            boolean selected = !entry.isSelected;
            StartSmartScanningViewModel viewModel = this.viewModel;
            t5.a_2 scope = s0_2.g(viewModel);
            gv.e_2 dispatcher = zu.s0_2.a;
            g0_2.v(scope, gv.d_2.c, null, new SelectItemCoroutine(viewModel, pos, position, selected, null), 2);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
