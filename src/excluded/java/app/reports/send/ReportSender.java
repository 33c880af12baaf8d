/*
 * Sends queued reports through a transport and works out how long to wait between sends. The
 * constructor copies rate settings and builds a one-thread executor whose bounded queue holds at
 * most `ratePerMinute` tasks. `computeBackoffLevel` moves a shared level between 0 and 100,
 * depending on whether that queue is full. `sendReport` logs, wraps the payload in a
 * highest-priority `ReportEvent` and hands it to the transport with a `ReportSendCallback` that
 * completes the caller's task.
 */
package app.reports.send;

import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.a1_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import counters.CounterHolder;

import crash.QueuedReport;

import settings.AppSettings;

import transport.ReportEvent;
import transport.SendPriority;

/**
 * Sends reports. Enforces delay between sends using the backoff base and a rate limit.
 */
public final class ReportSender {

  public final double ratePerMinute;
  public final double backoffBase;
  public final long refillIntervalMillis;
  public final ArrayBlockingQueue queue;
  public final ThreadPoolExecutor executor;

  public final a1_2 transport;

  // Raised while the queue is full and lowered otherwise, one step per elapsed refill interval.
  public int currentLevel;
  public long lastUpdateMillis;
  public final CounterHolder pendingCounter;
  public final long createdAt;

  public final int capacity;

  public ReportSender(a1_2 transport, AppSettings settings, CounterHolder pendingCounter) {
    this.ratePerMinute = settings.ratePerMinute;
    this.backoffBase = settings.backoffBase;
    this.refillIntervalMillis = settings.refillIntervalSeconds * 1000L;
    this.transport = transport;
    this.pendingCounter = pendingCounter;
    this.createdAt = SystemClock.elapsedRealtime();
    // Truncates toward zero, so 60.7 gives 60; a rate below 1 makes the `ArrayBlockingQueue`
    // constructor throw.
    capacity = (int) ratePerMinute;
    queue = new ArrayBlockingQueue<Runnable>(capacity);
    // Besides the one running task, only `capacity` tasks can wait; further submits are rejected
    // by the executor's default handler.
    executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, queue);
    currentLevel = 0;
    lastUpdateMillis = 0;
  }

  public final int computeBackoffLevel() {
    // On the first call the clock starts now, so no levels have passed yet.
    if (lastUpdateMillis == 0) {
      lastUpdateMillis = System.currentTimeMillis();
    }
    // With a 60000 ms interval and 150000 ms elapsed this is 2; the partial interval is dropped.
    int levelsPassed = (int) ((System.currentTimeMillis() - lastUpdateMillis) / refillIntervalMillis);
    // A full queue climbs toward 100 and any other size falls toward 0, e.g. level 3 with 2
    // intervals passed and a non-full queue gives 1.
    int totalLevel = queue.size() == capacity ? Math.min(100, currentLevel + levelsPassed)
            : Math.max(0, currentLevel - levelsPassed);

    // The timestamp moves only when the level changes, so time at an unchanged level keeps
    // counting toward the next step.
    if (currentLevel != totalLevel) {
      currentLevel = totalLevel;
      lastUpdateMillis = System.currentTimeMillis();
    }
    return currentLevel;
  }

  public final void sendReport(final QueuedReport report, final TaskCompletionSource task) {
    String msg = "Sending report through Google DataTransport: " + report.reportId;
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", msg, null);
    }

    // True only within 2000 ms of construction; the callback then waits up to 2 s before
    // completing the task.
    boolean includeRumInPayload = (SystemClock.elapsedRealtime() - createdAt) < 2000;
    ReportEvent baseRequest = new ReportEvent(report.payload, SendPriority.HIGHEST, null);
    transport.z(baseRequest, new ReportSendCallback(includeRumInPayload, this, task, report));
  }

}
