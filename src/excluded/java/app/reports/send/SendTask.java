/*
 * Runs one of several jobs chosen by `kind`, using three untyped slots whose meaning depends on
 * that job. Kind 0 sends a report and then sleeps for the computed backoff delay, which holds up
 * the sender's single-thread executor. Kind 1 runs a runnable unless it is on a given thread, and
 * kind 2 calls a task and posts the result to a handler. Kind 3 switches constraint-proxy
 * components from intent extras, kind 4 reports a timeout, and kinds 5–7 pass to static
 * `FileStorage` methods. Any other kind steps a scroll animation and re-posts itself.
 */
package app.reports.send;

import app.dispatch2.PipelineLock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import work.WorkLogger;

import async.ResultConsumer;
import async.ResultTask;

import billing.FileStorage;
import billing.BillingConstants;
import billing.PurchaseUpdate;
import billing.NavController;
import billing.RewardListener;

import behavior.SortDirection;

import org.chromium.net.InlineExecutionProhibitedException;

import delivery.DeliveryTask;

import rewards.RewardUpdate;

import components.ComponentSwitch;

/**
 * Runnable that does one of several jobs, selected by {@code kind}.
 */
public final class SendTask implements Runnable {

  /**
   * Values 0–7 have their own branch in `run`; any other value takes the scroll branch.
   */
  public final int kind;
  public Object first;
  public Object second;
  public Object third;

  /**
   * Leaves all slots null, so they must be assigned before `run`, which reads them as task,
   * consumer and handler.
   */
  public SendTask() {
    kind = 2;
  }

  public SendTask(int type, Object first, Object second, Object third, boolean exportVideo) {
    this.kind = type;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Arguments arrive as third, first, second, then the kind.
   */
  public SendTask(Object third, Object first, Object second, int i) {
    kind = i;
    this.third = third;
    this.first = first;
    this.second = second;
  }

  /**
   * Kind 1: `first` holds the work and `second` the thread it must not run on.
   */
  public SendTask(Thread referenceThread, Runnable runnable) {
    kind = 1;
    this.first = runnable;
    this.second = referenceThread;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void run() {
    switch (kind) {
      case 0: {
        final Object[] args = new Object[1];
        ReportSender obj = (ReportSender) third;
        QueuedReport task = (QueuedReport) first;
        // The pending counter is reset only after the send is handed off, and the delay is
        // computed afterwards, so it sees the current queue.
        obj.sendReport(task, (TaskCompletionSource) second);
        ((AtomicInteger) obj.pendingCounter.counter).set(0);
        // With 60 per minute, base 2 and level 3: 1000 ms × 8 = 8000 ms, logged as "8.00". The cap
        // is 3600000 ms, one hour.
        double baseDelay = 60000.0 / obj.ratePerMinute;
        double backoff = Math.pow(obj.backoffBase, obj.computeBackoffLevel());
        double delayInMillis = Math.min(baseDelay * backoff, 3600000.0);
        args[0] = delayInMillis / 1000.0;

        String msg = "Delay for: " + String.format(Locale.US, "%.2f", args) + " s for report: "
            + task.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
          Log.d("FirebaseCrashlytics", msg, null);
        }

        try {
          // An interrupt ends the wait early and the task then just finishes.
          Thread.sleep((long) delayInMillis);
        } catch (InterruptedException e) {
        }
        break;
      }
      case 1:
        // On the reference thread nothing runs; the exception is stored in `third` instead.
        if (Thread.currentThread() == (Thread) second) {
          third = new InlineExecutionProhibitedException();
        } else {
          ((Runnable) first).run();
        }
        break;
      case 2:
        Object result = null;
        try {
          // Any exception from `call` leaves `result` null, and null is still delivered.
          result = ((ResultTask) first).call();
        } catch (Exception ignored) {
        }
        ResultConsumer listener = (ResultConsumer) second;
        ((Handler) third).post(new DeliveryTask(8, listener, result));
        break;
      case 3:
        final BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.third;
        final Context context = (Context) second;
        Intent intent = (Intent) first;
        try {
          // A missing extra reads as false, which disables that proxy.
          boolean isBatteryNotLowProxyEnabled = intent.getBooleanExtra(
                  "KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
          boolean isBatteryChargingProxyEnabled = intent.getBooleanExtra(
                  "KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
          boolean isStorageNotLowProxyEnabled = intent.getBooleanExtra(
                  "KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
          boolean isNetworkStateProxyEnabled = intent.getBooleanExtra(
                  "KEY_NETWORK_STATE_PROXY_ENABLED", false);

          String sb = "Updating proxies: (BatteryNotLowProxy ("
                  + isBatteryNotLowProxyEnabled + "), BatteryChargingProxy ("
                  + isBatteryChargingProxyEnabled + "), StorageNotLowProxy ("
                  + isStorageNotLowProxyEnabled + "), NetworkStateProxy ("
                  + isNetworkStateProxyEnabled + "), ";
          WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a, sb);
          ComponentSwitch.setEnabled(
                  context,
                  ConstraintProxy.BatteryNotLowProxy.class,
                  isBatteryNotLowProxyEnabled);
          ComponentSwitch.setEnabled(
                  context,
                  ConstraintProxy.BatteryChargingProxy.class,
                  isBatteryChargingProxyEnabled);
          ComponentSwitch.setEnabled(
                  context,
                  ConstraintProxy.StorageNotLowProxy.class,
                  isStorageNotLowProxyEnabled);
          ComponentSwitch.setEnabled(
                  context,
                  ConstraintProxy.NetworkStateProxy.class,
                  isNetworkStateProxyEnabled);
        } finally {
          // The broadcast is finished even if a switch call throws.
          pendingResult.finish();
        }
        break;

      case 4:
        com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2)this.first;
        com.revenuecat.purchases.google.usecase.a_2 callback = (com.revenuecat.purchases.google.usecase.a_2)this.second;
        PipelineLock lock = (PipelineLock)this.third;
        zzjd what = zzjd.EXECUTE_ASYNC_TIMEOUT;
        // The timeout goes to the client first, then to the callback along with the lock's
        // payload.
        client.M(4, what, BillingConstants.TIMEOUT);
        callback.b(BillingConstants.TIMEOUT, lock.payload);
        break;

      // Cases 5–7 pass their slots to `FileStorage` in slot order.
      case 5:
        FileStorage.deliverUpdate((FileStorage)first, (NavController)second, (PurchaseUpdate)third);
        break;

      case 6:
        FileStorage.deliverResult((FileStorage)first, (PipelineLock)second, (com.revenuecat.purchases.google.usecase.a_2)third);
        break;

      case 7:
        final FileStorage fileStorage = (FileStorage)first;
        FileStorage.updateReward(fileStorage, (RewardUpdate)second, (RewardListener)third);
        break;

      default: {
        // In this branch `first` is the coordinator, `second` the child view and `third` the
        // behavior holding the scroller.
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
        final SortDirection flingRunnable = (SortDirection) this.third;
        final View child = (View) second;
        if (child != null && flingRunnable.scroller != null) {
          // While the scroller is still moving, its current Y is applied and this same task is
          // queued for the next animation frame. The loop stops once `computeScrollOffset` returns
          // false.
          if (flingRunnable.scroller.computeScrollOffset()) {
            flingRunnable.setHeaderOffset(coordinatorLayout, child, flingRunnable.scroller.getCurrY());
            child.postOnAnimation(this);
          } else {
            // When scrolling is done, the child must be an `AppBarLayout` and the behavior an
            // `AppBarLayout.BaseBehavior` for these casts to succeed.
            AppBarLayout appBarLayout = (AppBarLayout) child;
            ((AppBarLayout.BaseBehavior) flingRunnable).G(coordinatorLayout, appBarLayout);
            if (appBarLayout.l) {
              appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
            }
          }
        }
        break;
      }
    }
  }

}
