/*
 * Sets the selected flag of one entry inside one group of the smart-scanning list, then publishes
 * the list again. invokeSuspend copies the current list and replaces the entry at subIndex in
 * group index with a copy carrying the new flag. It then recomputes the group's all-selected flag
 * and selected size, stores the list through setScanningList and launches JunkRefreshCoroutine
 * mode 1 on IO to refresh the formatted total. An out-of-range index or subIndex leaves the list
 * unchanged, but it is still stored and the refresh still runs.
 */
package app.junk;

import androidx.lifecycle.ViewModelKt;

import app.gallery.scan.UCStateAllScanning;
import app.gallery.scan.SmartScanViewModel;
import app.media.MediaItem;
import app.media.SmartScanningModel;
import app.optimized.TextElement;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SelectItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StartSmartScanningViewModel viewModel;
    /**
     * index is the group's position in the scanning list, subIndex the entry's position within
     * that group's items, and selected the value to write.
     */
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
        // create copies all four fields, so every invoke runs a fresh instance with the same
        // target and value.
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
        SmartScanViewModel scanViewModel = viewModel.getGetAllScanningUseCase();
        List currentList = (List) ((UCStateAllScanning) viewModel.getScanState().getValue()).getSmartScanningList().getData();
        List<SmartScanningModel> list;
        if (currentList != null) {
            // toMutableList returns a new list, so the set calls below change this copy and not
            // the list held in the current state.
            List mutableList = CollectionsKt.toMutableList(currentList);
            list = mutableList != null ? mutableList : new ArrayList();
        } else {
            list = new ArrayList();
        }
        int index = this.index;
        // Example: with 3 groups, index 3 or -1 skips the whole update, and the unchanged copy is
        // stored below.
        if (index >= 0 && index < list.size()) {
            SmartScanningModel item = list.get(index);
            List currentItems = (List) item.getItems().getData();
            List series;
            if (currentItems != null) {
                List mutableList2 = CollectionsKt.toMutableList(currentItems);
                series = mutableList2 != null ? mutableList2 : new ArrayList();
            } else {
                series = new ArrayList();
            }
            int subIndex = this.subIndex;
            if (subIndex >= 0 && subIndex < series.size()) {
                MediaItem entry = (MediaItem) series.get(subIndex);
                // Every field passes through unchanged except selected, which takes this.selected;
                // the original MediaItem object is replaced, not modified.
                series.set(subIndex, entry.copy(entry.getItemId(), entry.getItemName(), entry.getItemPath(), entry.getItemUri(), entry.getFormattedDuration(), entry.getDurationValue(), entry.getDateAdded(), entry.getFormattedDate(), entry.getSize(), entry.getFormattedSize(), entry.getArtUri(), entry.getBucketId(), entry.getLastModified(), entry.getBucketName(), entry.getMimeType(), entry.getExtension(), entry.getApkThumbnail(), this.selected, entry.getProbability(), entry.getWidth(), entry.getHeight(), entry.getMediaType(), entry.getDocTypeIcon()));
                // the group counts as selected when every entry in it is selected
                boolean empty = series.isEmpty();
                // The loop leaves masterSelected false at the first unselected entry and sets it
                // true only after passing every entry.
                boolean masterSelected = false;
                if (!empty) {
                    Iterator iterator = series.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            masterSelected = true;
                            break;
                        } else if (!((MediaItem) iterator.next()).isSelected()) {
                            break;
                        }
                    }
                } else {
                    masterSelected = true;
                }
                // The updated series is wrapped in a TextElement and handed to the group's copy as
                // its items value.
                TextElement seriesFlow = new TextElement(series);
                ArrayList accumulator = new ArrayList();
                Iterator selectedSubset = series.iterator();
                while (selectedSubset.hasNext()) {
                    Object element = selectedSubset.next();
                    if (((MediaItem) element).isSelected()) {
                        accumulator.add(element);
                    }
                }
                Iterator totalSizeIterator = accumulator.iterator();
                // Only selected entries count: sizes 100, 200 and 300 with the first and third
                // selected give 400.
                long totalSize = 0L;
                while (totalSizeIterator.hasNext()) {
                    Object el = totalSizeIterator.next();
                    totalSize += ((MediaItem) el).getSize();
                }
                // pos, icon, title, totalItems, itemsSize, expanded state and media type carry
                // over; only the items, selected size and all-selected flag are replaced.
                SmartScanningModel updatedItem = item.copy(item.getPos(), item.getIcon(), item.getTitle(), item.getTotalItems(), item.getItemsSize(), seriesFlow, totalSize, masterSelected, item.isExpanded(), item.getMediaType());
                list.set(index, updatedItem);
            }
        }
        // This runs on every path, including when either index check failed.
        scanViewModel.setScanningList(list);
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The refresh coroutine is created with a null continuation and launched after
        // setScanningList, and its Job is not kept.
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new JunkRefreshCoroutine(viewModel, null, 1));
        return Unit.INSTANCE;
    }
}
