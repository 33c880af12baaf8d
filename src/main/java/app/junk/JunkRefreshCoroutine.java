/*
 * A two-mode coroutine body that runs against a StartSmartScanningViewModel. Mode 0 cancels the
 * view model's current scan job, if there is one, and stores a new job launched from
 * ScanActionLambdaKt.startScanning. Every other mode sums the selected size of each scanning group
 * and passes the formatted total to the scan use case's setFormattedSize. invoke builds a fresh
 * instance through create, which keeps the view model and mode, then runs invokeSuspend on it with
 * Unit. Neither branch suspends, so each run completes in one pass.
 */
package app.junk;

import androidx.lifecycle.ViewModelKt;

import app.animation.FileManager;
import android.text.format.Formatter;
import app.gallery.scan.UCStateAllScanning;
import app.gallery.scan.SmartScanViewModel;
import app.media.SmartScanningModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class JunkRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StartSmartScanningViewModel viewModel;
    /**
     * Only 0 selects the scan restart; any other value runs the size total, and create maps it to
     * 1.
     */
    public final int mode;

    public JunkRefreshCoroutine(StartSmartScanningViewModel viewModel, Continuation $completion, int mode) {
        super(2, $completion);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                // Both branches do the same thing: make a fresh copy for this scope and
                // continuation, then run it.
                return ((JunkRefreshCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((JunkRefreshCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        int mode = this.mode;
        StartSmartScanningViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                {
                    Object busy = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // throwOnFailure rethrows when p1 holds a failed Result, so an earlier failure
                    // surfaces here before any work.
                    ResultKt.throwOnFailure(p1);
                    // restart the scan, cancelling any one still running
                    Job scanJob = viewModel.getScanJob();
                    if (scanJob != null) {
                        // The old job is cancelled with a null cause before the replacement is
                        // stored, so at most one job is kept in the scan job slot.
                        scanJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    // The new job is launched in viewModelScope with the default start and kept
                    // through setScanJob, so the next mode 0 run can cancel it.
                    viewModel.setScanJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ScanActionLambdaKt.startScanning(viewModel)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(p1);
                    // The data of the scanning list may be null; a null list or a null copy both
                    // fall back to an empty ArrayList, which gives a total of 0.
                    List currentList = (List) viewModel.getScanState().getValue().getSmartScanningList().getData();
                    Iterable it;
                    if (currentList != null) {
                        List mutableList = CollectionsKt.toMutableList(currentList);
                        it = mutableList != null ? mutableList : new ArrayList();
                    } else {
                        it = new ArrayList();
                    }
                    SmartScanViewModel scanViewModel = viewModel.getGetAllScanningUseCase();
                    FileManager fileHelper = viewModel.getFileHelper();
                    // total selected size over all groups
                    Iterator iterator = it.iterator();
                    // A long accumulator avoids int overflow on large totals: groups selecting
                    // 1,048,576 and 524,288 bytes sum to 1,572,864.
                    long totalSize = 0L;
                    while (iterator.hasNext()) {
                        SmartScanningModel item = (SmartScanningModel) iterator.next();
                        totalSize += item.getItemSelectedSize();
                    }
                    viewModel.getPrefHelper().getPrefs().getBoolean("isFirstTimeJunkDummyData", true);
                    // Android's Formatter turns the byte total into a short size string, using the
                    // units and locale of the app context.
                    String formattedSize = Formatter.formatFileSize(fileHelper.getAppContext(), totalSize + 0);
                    scanViewModel.setFormattedSize(formattedSize);
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                // The continuation changes with each call, while the view model and the mode
                // (normalised to 0 or 1) carry over to the new instance.
                return new JunkRefreshCoroutine(viewModel, continuation, 0);
            default:
                return new JunkRefreshCoroutine(viewModel, continuation, 1);
        }
    }
}
