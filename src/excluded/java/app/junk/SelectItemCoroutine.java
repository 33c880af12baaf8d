package app.junk;

import androidx.lifecycle.s0_2;

import app.gallery.scan.SmartScanState;
import app.gallery.scan.SmartScanViewModel;
import app.media.MediaItem;
import app.media.SmartScanningModel;
import app.optimized.TextElement;

import fu.CoroutineSingletons;

import app.coroutines2.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zu.CoroutineScope;
import zu.g0_2;

/**
 * Sets one entry's selection, rebuilds that group's selected total and all-selected flag, then
 * publishes the list and starts the overall size refresh.
 */
public final class SelectItemCoroutine extends SuspendLambda implements Function2 {
    public final StartSmartScanningViewModel viewModel;
    public final int index;
    public final int subIndex;
    public final boolean selected;

    public SelectItemCoroutine(StartSmartScanningViewModel viewModel, int index, int subIndex, boolean selected, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.index = index;
        this.subIndex = subIndex;
        this.selected = selected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int subIndex = this.subIndex;
        boolean selected = this.selected;
        return new SelectItemCoroutine(viewModel, index, subIndex, selected, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectItemCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);
        StartSmartScanningViewModel viewModel = this.viewModel;
        SmartScanViewModel scanViewModel = viewModel.getAllScanningUseCase;
        List currentList = (List) ((SmartScanState) viewModel.scanState.state.getValue()).smartScanningList.value;
        List<SmartScanningModel> list;
        // Works on a mutable copy, so the state's own list changes only through setScanningList.
        if (currentList != null) {
            List mutableList = CollectionsKt.toMutableList(currentList);
            list = mutableList != null ? mutableList : new ArrayList();
        } else {
            list = new ArrayList();
        }
        int index = this.index;
        // An out-of-range index or subIndex leaves the list unchanged, but the list is still
        // published and the total still refreshed.
        if (index >= 0 && index < list.size()) {
            SmartScanningModel item = list.get(index);
            List currentItems = (List) item.items.value;
            List series;
            if (currentItems != null) {
                List mutableList2 = CollectionsKt.toMutableList(currentItems);
                series = mutableList2 != null ? mutableList2 : new ArrayList();
            } else {
                series = new ArrayList();
            }
            int subIndex = this.subIndex;
            if (subIndex >= 0 && subIndex < series.size()) {
                series.set(subIndex, MediaItem.copy((MediaItem) series.get(subIndex), null, null, 0L, null, null, this.selected, 0, 8257535));
                // the group counts as selected when every entry in it is selected
                boolean empty = series.isEmpty();
                boolean masterSelected = false;
                if (!empty) {
                    Iterator iterator = series.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            masterSelected = true;
                            break;
                        } else if (!((MediaItem) iterator.next()).isSelected) {
                            break;
                        }
                    }
                } else {
                    // An empty group counts as fully selected.
                    masterSelected = true;
                }
                TextElement seriesFlow = new TextElement(series);
                ArrayList accumulator = new ArrayList();
                Iterator selectedSubset = series.iterator();
                while (selectedSubset.hasNext()) {
                    Object element = selectedSubset.next();
                    if (((MediaItem) element).isSelected) {
                        accumulator.add(element);
                    }
                }
                Iterator totalSizeIterator = accumulator.iterator();
                long totalSize = 0L;
                while (totalSizeIterator.hasNext()) {
                    Object el = totalSizeIterator.next();
                    // Only selected entries count. Sizes 100, 200 and 300 with the first two
                    // selected give 300.
                    totalSize += ((MediaItem) el).size;
                }
                // The rebuilt series, its selected total and the all-selected flag go into a copy
                // of the group.
                SmartScanningModel updatedItem = SmartScanningModel.copy(item, null, null, seriesFlow, totalSize, masterSelected, false, 799);
                list.set(index, updatedItem);
            }
        }
        scanViewModel.setScanningList(list);
        t5.a_2 scope = s0_2.g(viewModel);
        gv.e_2 dispatcher = zu.s0_2.a;
        // This starts only after setScanningList, since mode 1 sums the groups it reads back from
        // scanState.
        g0_2.v(scope, gv.d_2.c, null, new JunkRefreshCoroutine(viewModel, null, 1), 2);
        return Unit.INSTANCE;
    }
}
