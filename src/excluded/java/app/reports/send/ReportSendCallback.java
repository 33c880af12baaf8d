package app.reports.send;

import app.dispatch2.DispatchRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import transport.ScheduleCallback;

import core.AppAdsService;
import core.AppsUiState;
import core.DefaultRequestOptions;
import core.MainController;
import core.ScreenRouter;

import collect.ReadOnlyArrayList;
import collect.ReadOnlyList;
import collect.ReadOnlyListBuilder;

import crash.QueuedReport;
import crash.ReportExecutors;

import mediation.PlacementRegistry;

/**
 * Completes the task of a report once its send has been scheduled, first waiting
 * for the sender when asked to, and builds one entry per item of a registry.
 */
public final class ReportSendCallback implements ScheduleCallback, AppsUiState {

  public final Object taskSource;
  public final Object sender;
  public final boolean awaitDelivery;
  public final Object report;

  /**
   * Arguments come in a different order from the fields: the flag first, then sender, task source
   * and report.
   */
  public ReportSendCallback(final boolean awaitDelivery, final Object sender, final Object taskSource, final Object report) {
    this.sender = sender;
    this.taskSource = taskSource;
    this.awaitDelivery = awaitDelivery;
    this.report = report;
  }

  @Override
  public void onComplete(Exception exception) {
    if (exception != null) {
      ((TaskCompletionSource) taskSource).trySetException(exception);
      return;
    }
    // Only set for sends scheduled within 2 seconds of the sender's creation, so callers that
    // reach this point early block for at most about 2 seconds.
    if (awaitDelivery) {
      // Runs the sender on a new thread and waits up to 2 seconds for it to count down the latch.
      CountDownLatch latch = new CountDownLatch(1);
      new Thread(new DispatchRunnable(1, (ReportSender) sender, latch)).start();
      // Reading the shared executor initialises its holder class.
      ExecutorService executor = ReportExecutors.DEFAULT;
      boolean interrupted = false;
      try {
        // The wait as a whole is bounded to 2 seconds. After each interrupt only the time still
        // left is awaited, and a non-positive remainder makes await return at once.
        long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
        long end = System.nanoTime() + remainingNanos;
        while (true) {
          try {
            latch.await(remainingNanos, TimeUnit.NANOSECONDS);
            break;
          } catch (InterruptedException e) {
            interrupted = true;
            remainingNanos = end - System.nanoTime();
          }
        }
      } finally {
        // The interrupt is swallowed during the wait and restored afterwards, so callers still see
        // it.
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
      }
    }
    ((TaskCompletionSource) taskSource).trySetResult((QueuedReport) report);
  }

  /**
   * The fields are read here under other types: sender as router, taskSource as controller, report
   * as an int array indexed by offset.
   */
  @Override
  public ReadOnlyArrayList buildRequests(int offset, PlacementRegistry input, int[] numberOfThreadIds) {
    ScreenRouter router = (ScreenRouter) sender;
    MainController controller = (MainController) taskSource;
    int sizes = ((int[]) report)[offset];
    DefaultRequestOptions params = new DefaultRequestOptions(router, controller);
    ReadOnlyListBuilder list = ReadOnlyList.builder();
    // numberOfThreadIds needs at least input.size entries. An empty registry yields an empty list.
    for (int i = 0; i < input.size; i++) {
      AppAdsService request = new AppAdsService(offset, input, i, controller, numberOfThreadIds[i], awaitDelivery, params, sizes);
      list.add(request);
    }
    return list.build();
  }

}
