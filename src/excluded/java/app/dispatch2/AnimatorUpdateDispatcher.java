/*
 * Routes each ValueAnimator frame to one of several targets chosen by mode. The target is cast to
 * that mode's type on every update, so a target of the wrong type fails with ClassCastException on
 * the first frame. Most modes copy the animated value or fraction into a view or drawable. Mode 3
 * instead uses the frame callbacks as a clock, sampling frame rate into the sampler's histogram.
 * Any mode outside 0 to 6 takes the default fade branch.
 */
package app.dispatch2;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;

import app.color.ColorMath;
import app.drawable.ProgressDrawable;
import app.drawer.DrawerScrim;
import app.health.FrameHealthSampler;
import app.health.logging.HealthLog;
import app.health.settings.HealthSettings;
import app.motion.AnimMath;
import app.ripple.FadeEffect;
import app.ripple.RippleEffect;
import app.sheet.SheetCornerUpdater;
import app.thumb.ThumbDrawable;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

  public final int mode;
  public final Object target;

  public AnimatorUpdateDispatcher(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    switch (mode) {
      case 0:
        {
          DefaultTimeBar timeBar = (DefaultTimeBar) target;
          timeBar.F = (float) animation.getAnimatedValue();
          timeBar.invalidate(timeBar.a);
        }
        break;
      case 1:
        {
          ClippableRoundedCornerLayout layout = (ClippableRoundedCornerLayout) target;
          // Passes the layout's current bounds unchanged along with the animated value, so only
          // that value changes from frame to frame.
          layout.a(
            layout.getLeft(),
            layout.getTop(),
            layout.getRight(),
            layout.getBottom(),
            (float) animation.getAnimatedValue());
        }
        break;
      case 2:
        {
          DrawerLayout drawerLayout = (DrawerLayout) target;
          // Uses the animated fraction rather than the animated value; lerp is given
          // DrawerScrim.startAlpha, 0 and that fraction, and its result goes to withAlpha along
          // with the fixed base color.
          drawerLayout.setScrimColor(
            ColorMath.withAlpha(
                -1728053248, AnimMath.lerp(DrawerScrim.startAlpha, 0, animation.getAnimatedFraction())));
        }
        break;
      case 3:
        {
          FrameHealthSampler controller = (FrameHealthSampler) target;
          long[] histogram = controller.fpsHistogram;
          try {
            long now = System.currentTimeMillis();
            // A pending reset clears all 121 buckets, indexes 0 to 120, one for each whole rate
            // the clamp below allows. It then restarts the frame clock and returns without
            // recording this frame.
            if (controller.resetPending) {
              for (int i = 0; i < 121; ++i) {
                histogram[i] = 0L;
              }
              controller.lastFrameTimeMs = now;
              controller.resetPending = false;
              return;
            }

            // Clamped to at least 1 ms, so two frames in the same millisecond, or a clock that
            // steps backwards, still give a positive divisor.
            long elapsed = Math.max(now - controller.lastFrameTimeMs, 1L);
            if (controller.sampling) {
              // The instant rate is rounded and then clamped to 0..120. For example, 16 ms gives
              // 1000/16 = 62.5, which rounds to 63; 5 ms gives 200, which is clamped to 120.
              int fps = (int) Math.max(Math.min(Math.round(1000.0 / ((double) elapsed)), 120L), 0L);
              if (now - controller.lastBucketTimeMs >= 1000L) {
                controller.lastBucketTimeMs = now;
                // Once a second, the average of the summed rates becomes a bucket index. Each rate
                // is at most 120, so the index stays inside the array. With no frames counted, the
                // index is 1/1 = 1.
                int bucket =
                    Math.max(controller.fpsSum, 1) / Math.max(controller.frameCount, 1);
                controller.frameCount = 0;
                controller.fpsSum = 0;
                ++histogram[bucket];
              }

              // The current frame is added after any bucket closes, so it counts toward the next
              // second.
              controller.fpsSum += fps;
              ++controller.frameCount;
              if (controller.reportingEnabled.get() && now - controller.lastReportTimeMs >= 5000L) {
                controller.lastReportTimeMs = now;
                int reportMode = HealthSettings.reportMode;
              }
            }

            // Updated on every non-reset frame, even while sampling is off, so turning sampling on
            // does not measure the gap since the last sampled frame.
            controller.lastFrameTimeMs = now;
            return;
          } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to sample health metrics: ");
            sb.append(e.getMessage());
            HealthLog.log(sb.toString());
            return;
          } catch (Throwable throwable) {
            String message = throwable.getMessage();
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to sample health metrics: ");
            sb.append(message);
            HealthLog.log(sb.toString());
            return;
          }
        }
      case 4:
        ProgressDrawable mDrawable = (ProgressDrawable) target;
        float fAnimatedFraction = (float) animation.getAnimatedValue();
        // Invalidates only when the value actually changed, which skips redraws for repeated
        // values.
        if (mDrawable.progress != fAnimatedFraction) {
          mDrawable.progress = fAnimatedFraction;
          mDrawable.invalidateSelf();
          return;
        }
        break;
      case 5:
        SheetCornerUpdater sideSheetFrameCornerSizeUpdateListener =
            (SheetCornerUpdater) target;
        sideSheetFrameCornerSizeUpdateListener.update((Float) animation.getAnimatedValue());
        break;
      case 6:
        {
          ThumbDrawable thumbDrawable = (ThumbDrawable) target;
          float f = (float) animation.getAnimatedValue();
          // The value is scaled to 0..255 and truncated; 0.5 gives 127.5, which becomes 127.
          thumbDrawable.overlay.setAlpha((int) (f * 255f));
          thumbDrawable.fadeProgress = f;
        }
        break;
      default:
        {
          FadeEffect ripple = (RippleEffect) target;
          float alpha = (float) animation.getAnimatedValue();
          ripple.contentView.setAlpha(alpha);
        }
        break;
    }
  }
}
