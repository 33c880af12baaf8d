/*
 * Multiplexes many unrelated deferred actions behind one Runnable, chosen by taskId. The target
 * and argument are stored untyped and cast to the branch's types only when run, so a wrong pairing
 * surfaces as ClassCastException on the executing thread, not at construction. Ids 0 to 28 each
 * have their own branch; any other id hands the argument to a ValueConsumer. Several branches
 * guard their work, with a latch, a finally block or a trace section, so that waiting or chained
 * work is not left stuck when the call fails.
 */
package app.dispatch2;

import ads_mobile_sdk.p82;
import ads_mobile_sdk.rq2;
import ads_mobile_sdk.t13;
import ads_mobile_sdk.xn1;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.a1_2;
import androidx.media3.ui.PlayerView;

import app.activity.BackPressDispatcher;
import app.activity.DeFactoOnBackPressedDispatcher;
import app.analytics.AnalyticsCollector;
import app.analytics.ListenerEvent;
import app.analytics.MetricsListener;
import app.audio.AudioEventTask;
import app.audio.AudioRenderer;
import app.audio.AudioSinkEvent;
import app.config.ConfigEntry;
import app.config.ConfigLoader;
import app.core.ReadBuffer;
import app.delivery.DeliveryRuntime;
import app.delivery.SendContext;
import app.exec.SerialGuard;
import app.font.FontRequestCallback;
import app.media.Period;
import app.media.Timeline;
import app.net.CallbackInvoker;
import app.net.RequestFinishedListener;
import app.net.RequestInfo;
import app.net.ResponseInfo;
import app.net.UrlRequestImpl;
import app.net.UrlRequestTask;
import app.player.ExoPlayerImpl;
import app.player.NodeChild;
import app.player.PlaybackInfo;
import app.player.PlaybackInfoUpdate;
import app.player.PlaybackLock;
import app.player.PlayerComponentListener;
import app.player.SourceHolderSnapshot;
import app.reports.send.ReportSender;
import app.result.SuccessListener;
import app.result.SuccessResult;
import app.source.MediaPeriodId;
import app.tasks.CallbackRunnable;
import app.trace.TraceSection;
import app.transport.DeliveryPriority;
import app.util.Checks;
import app.util.ValueConsumer;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.crypto.tink.internal.n0_2;
import com.google.firebase.messaging.l_2;
import com.google.firebase.messaging.q_2;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.revenuecat.purchases.common.Dispatcher;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {

  /**
   * Selects the branch in run; nothing is checked when the runnable is built.
   */
  public final int taskId;
  public final Object target;
  public final Object argument;

  public DispatchRunnable(int taskId, Object target, Object argument) {
    this.taskId = taskId;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (taskId) {
      case 0:
        {
          PlayerView playerView = (PlayerView) target;
          Bitmap imageBitmap = (Bitmap) argument;
          PlayerView.a(playerView, imageBitmap);
        }
        break;
      case 1:
        {
          ReportSender sender = (ReportSender) target;
          CountDownLatch latch = (CountDownLatch) argument;
          // A HIGHEST-priority send context is derived from the transport and passed to the
          // uploader with 1. Any Exception from this is dropped, so the latch below is still
          // counted down and a thread waiting on it is released.
          try {
            a1_2 transport = sender.transport;
            DeliveryPriority priority = DeliveryPriority.HIGHEST;
            SendContext sendContext = ((SendContext) transport.b_4).withPriority(priority);
            DeliveryRuntime.getInstance().uploader.scheduleUpload(sendContext, 1);
          } catch (Exception e) {
            // Do nothing
          }
          latch.countDown();
        }
        break;
      case 2:
        {
          rq2 receiver = (rq2) target;
          p82 event = (p82) argument;
          receiver.b(event);
        }
        break;
      case 3:
        {
          Integer threadPriority = (Integer) target;
          Runnable r = (Runnable) argument;
          t13.a(threadPriority, r);
        }
        break;
      case 4:
        {
          xn1 provider = (xn1) target;
          String severity = (String) argument;
          xn1.a(provider, severity);
        }
        break;
      case 5:
        {
          ExoPlayerImpl player = (ExoPlayerImpl) target;
          PlaybackInfoUpdate playbackInfoUpdate = (PlaybackInfoUpdate) argument;
          // Acks from this update are subtracted first. The rest of the update applies only once
          // no acks remain outstanding; earlier updates only record a discontinuity.
          player.pendingOperationAcks -= playbackInfoUpdate.operationAcks;
          if (playbackInfoUpdate.positionDiscontinuity) {
            // If several updates report a discontinuity before the count reaches zero, the latest
            // reason wins, and the flag stays set until it is applied.
            player.pendingDiscontinuityReason = playbackInfoUpdate.discontinuityReason;
            player.pendingDiscontinuity = true;
          }

          if (player.pendingOperationAcks == 0) {
            Timeline timeline = ((PlaybackInfo) playbackInfoUpdate.playbackInfo).timeline;
            // Going from a non-empty timeline to an empty one clears the masked window index and
            // position.
            if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
              player.maskingWindowIndex = -1;
              player.maskingWindowPositionMs = 0;
            }

            if (!timeline.isEmpty()) {
              // The new timeline's per-source timelines must match the snapshot list one to one.
              // The counts are checked to be equal before snapshot i receives timeline i.
              List timelines = Arrays.asList(((NodeChild) timeline).timelines);
              boolean isRunningRecursiveListenerNotification =
                  player.mediaSourceHolderSnapshots.size() == timelines.size();
              Checks.checkState(isRunningRecursiveListenerNotification);
              for (int i = 0; i < timelines.size(); i++) {
                ((SourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(i)).timeline =
                    (Timeline) timelines.get(i);
              }
            }

            boolean positionDiscontinuity = false;
            // This initial value stays when no discontinuity is found.
            long positionDiscontinuityPositionMs = -9223372036854775807L;
            if (player.pendingDiscontinuity) {
              // A discontinuity counts only if one is pending and either the period differs or the
              // new start position differs from the current position. For example, the same period
              // with a start of 5000000 and a current position of 5000000 gives none.
              positionDiscontinuity =
                  !(((PlaybackInfo) playbackInfoUpdate.playbackInfo).periodId.equals(player.playbackInfo.periodId)
                      && ((PlaybackInfo) playbackInfoUpdate.playbackInfo).discontinuityStartPositionUs
                          == player.playbackInfo.positionUs);
              if (positionDiscontinuity) {
                // For an empty timeline or an ad period, the start position is used as it is.
                // Otherwise, the period's offset in its window is added through the reused
                // player.period; for example, 2000000 plus 500000 gives 2500000.
                if (timeline.isEmpty() || ((PlaybackInfo) playbackInfoUpdate.playbackInfo).periodId.isAd()) {
                  positionDiscontinuityPositionMs =
                      ((PlaybackInfo) playbackInfoUpdate.playbackInfo).discontinuityStartPositionUs;
                } else {
                  MediaPeriodId mediaPeriodId = ((PlaybackInfo) playbackInfoUpdate.playbackInfo).periodId;
                  long periodPositionUs =
                      ((PlaybackInfo) playbackInfoUpdate.playbackInfo).discontinuityStartPositionUs;
                  Object periodUid = mediaPeriodId.periodUid;
                  Period period = player.period;
                  timeline.getPeriodByUid(periodUid, period);
                  positionDiscontinuityPositionMs = periodPositionUs + period.positionInWindowUs;
                }
              }
            }

            // The pending flag is cleared whenever the accumulated updates are applied, whether or
            // not a discontinuity was found.
            player.pendingDiscontinuity = false;
            player.updatePlaybackInfo(
                (PlaybackInfo) playbackInfoUpdate.playbackInfo,
                1,
                positionDiscontinuity,
                player.pendingDiscontinuityReason,
                positionDiscontinuityPositionMs,
                -1,
                false);
          }
        }
        break;
      case 6:
        {
          l_2 service = (l_2) target;
          Intent intent = (Intent) argument;
          service.a(intent);
        }
        break;
      case 7:
        {
          q_2 tokenManager = (q_2) target;
          TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
          try {
            // Completes the task with d()'s result, or with the Exception it throws, so failures
            // reach the task's listeners rather than this thread.
            taskCompletionSource.setResult(tokenManager.d());
          } catch (Exception e) {
            taskCompletionSource.setException(e);
          }
        }
        break;
      case 8:
        {
          WeiCpt weiCpt = (WeiCpt) target;
          com.mbridge.msdk.config.component.wei.model.a_2 model =
              (com.mbridge.msdk.config.component.wei.model.a_2) argument;
          WeiCpt.g(weiCpt, model);
        }
        break;
      case 9:
        {
          Bitmap[] bitmaps = (Bitmap[]) target;
          ImageView imageView = (ImageView) argument;
          com.mbridge.msdk.config.dynamic.utils.image.b_2.b(bitmaps, imageView);
        }
        break;
      case 10:
        {
          ImageView imageView = (ImageView) target;
          com.mbridge.msdk.video.dynview.shape.a_2 imageShape =
              (com.mbridge.msdk.video.dynview.shape.a_2) argument;
          com.mbridge.msdk.config.dynamic.utils.image.b_2.i(imageView, imageShape);
        }
        break;
      case 11:
        {
          Runnable r = (Runnable) target;
          Dispatcher dispatcher = (Dispatcher) argument;
          Dispatcher.a(r, dispatcher);
        }
        break;
      case 12:
        {
          ComponentActivity activity = (ComponentActivity) target;
          BackPressDispatcher onBackPressedDispatcher = (BackPressDispatcher) argument;
          int i = ComponentActivity.t;
          DeFactoOnBackPressedDispatcher deFactoDispatcher =
              new DeFactoOnBackPressedDispatcher(onBackPressedDispatcher, activity);
          activity.a.a(deFactoDispatcher);
        }
        break;
      case 13:
        {
          // Cases 13 to 17 each forward one platform media-metrics object to the listener's
          // playbackSession; they differ only in the event type.
          MetricsListener sessionImpl = (MetricsListener) target;
          TrackChangeEvent event = (TrackChangeEvent) argument;
          sessionImpl.playbackSession.reportTrackChangeEvent(event);
        }
        break;
      case 14:
        {
          MetricsListener sessionImpl = (MetricsListener) target;
          NetworkEvent event = (NetworkEvent) argument;
          sessionImpl.playbackSession.reportNetworkEvent(event);
        }
        break;
      case 15:
        {
          MetricsListener sessionImpl = (MetricsListener) target;
          PlaybackErrorEvent event = (PlaybackErrorEvent) argument;
          sessionImpl.playbackSession.reportPlaybackErrorEvent(event);
        }
        break;
      case 16:
        {
          MetricsListener sessionImpl = (MetricsListener) target;
          PlaybackMetrics metrics = (PlaybackMetrics) argument;
          sessionImpl.playbackSession.reportPlaybackMetrics(metrics);
        }
        break;
      case 17:
        {
          MetricsListener sessionImpl = (MetricsListener) target;
          PlaybackStateEvent event = (PlaybackStateEvent) argument;
          sessionImpl.playbackSession.reportPlaybackStateEvent(event);
        }
        break;
      case 18:
        {
          n0_2 holder = (n0_2) target;
          PlaybackLock lock = (PlaybackLock) argument;
          synchronized (lock) {
            // Acquires and releases the lock as a barrier
          }
          // After the barrier, event 1013 with ListenerEvent(17) is sent, stamped with the event
          // time for the collector's current period.
          PlayerComponentListener componentListener = (PlayerComponentListener) holder.b;
          AnalyticsCollector collector = componentListener.player.analyticsCollector;
          collector.sendEvent(
              collector.generateEventTime((MediaPeriodId) collector.periodTracker.currentPeriodId),
              1013,
              new ListenerEvent(17));
        }
        break;
      case 19:
        {
          SortDirection adapter = (SortDirection) target;
          AudioSinkEvent source = (AudioSinkEvent) argument;
          n0_2 eventDispatcher = ((AudioRenderer) adapter.delegate).eventDispatcher;
          Handler handler = (Handler) eventDispatcher.a;
          // Posted only when the dispatcher holds a handler; with none, the event is dropped.
          if (handler != null) {
            handler.post(new AudioEventTask(eventDispatcher, source, 9));
          }
        }
        break;
      case 20:
        {
          ConfigLoader configLoader = (ConfigLoader) target;
          ConfigEntry param = (ConfigEntry) argument;
          configLoader.update(param.key, param.value);
        }
        break;
      case 21:
        {
          FontRequestCallback downloadedTypefaceResult = (FontRequestCallback) target;
          Typeface typeface = (Typeface) argument;
          downloadedTypefaceResult.onTypefaceRetrieved(typeface);
        }
        break;
      case 22:
        {
          SuccessListener listener = (SuccessListener) target;
          SuccessResult location = (SuccessResult) argument;
          listener.onSuccess(location);
        }
        break;
      case 23:
        {
          com.mbridge.msdk.config.component.pipeline.a_2 ctrl =
              (com.mbridge.msdk.config.component.pipeline.a_2) target;
          com.mbridge.msdk.config.component.base.b_2 handler =
              (com.mbridge.msdk.config.component.base.b_2) argument;
          com.mbridge.msdk.config.component.pipeline.a_2.c(ctrl, handler);
        }
        break;
      case 24:
        {
          RequestFinishedListener wrappedCallback = (RequestFinishedListener) target;
          RequestInfo observer = (RequestInfo) argument;
          // A listener exception is logged under HttpEngineWrapper and not rethrown, so a failing
          // observer does not propagate into the executor.
          try {
            wrappedCallback.onRequestFinished(observer);
          } catch (Exception exception) {
            Log.e("HttpEngineWrapper", "Exception thrown from observation task", exception);
          }
        }
        break;
      case 25:
        {
          String name = (String) target;
          UrlRequestTask task = (UrlRequestTask) argument;
          // The section opened here is closed on both paths. On failure, an error from ending it
          // is attached as suppressed, and the task's original throwable is rethrown.
          TraceSection.begin("JavaUploadDataSinkBase#executeOnExecutor " + name + " running callback");
          try {
            task.run();
          } catch (Throwable e) {
            try {
              Trace.endSection();
            } catch (Throwable suppressed) {
              e.addSuppressed(suppressed);
            }
            throw e;
          }
          Trace.endSection();
        }
        break;
      case 26:
        {
          UrlRequestImpl request = (UrlRequestImpl) target;
          ResponseInfo response = (ResponseInfo) argument;
          // The redirect URL is read when this runs, not when the runnable is built. It is passed
          // with the response to a CallbackRunnable that is executed under the name
          // onRedirectReceived.
          CallbackInvoker executor = request.callbackInvoker;
          String newLocationUrl = request.pendingRedirectUrl;
          executor.execute(new CallbackRunnable(executor, response, newLocationUrl, 4), "onRedirectReceived");
        }
        break;
      case 27:
        {
          UrlRequestImpl urlRequest = (UrlRequestImpl) target;
          ReadBuffer buffer = (ReadBuffer) argument;
          // The read is posted as a task carrying the buffer instead of running here.
          urlRequest.postTask("read", new UrlRequestTask(urlRequest, buffer, 2));
        }
        break;
      case 28:
        {
          SerialGuard guard = (SerialGuard) target;
          Runnable command = (Runnable) argument;
          // scheduleNext sits in finally, so it is reached even when the command throws.
          try {
            command.run();
          } finally {
            guard.scheduleNext();
          }
        }
        break;
      default:
        {
          // Every taskId below 0 or above 28 lands here and passes the argument unchanged.
          ValueConsumer listener = (ValueConsumer) target;
          listener.accept(argument);
        }
        break;
    }
  }
}
