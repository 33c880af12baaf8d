/*
 * Translates player events, clicks and surface-size changes into PlayerView updates through one
 * listener object. State kept between calls is periodUid, the period whose tracks were last shown,
 * which lets onTracksChanged skip redundant refreshes. State and play-when-ready changes either
 * refresh the controller or call f(false).
 */
package app.dispatch2;

import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import app.consent.SyncHolder;
import app.dispatch.DispatchTask;
import app.media.BasePlayer;
import app.media.LifecycleOwner;
import app.media.Period;
import app.media.PlayerEventListener;
import app.media.PositionInfo;
import app.media.Timeline;
import app.media.TracksInfo;
import app.media.VideoSize;
import app.player.ExoPlayerImpl;
import app.text.CueGroup;

public final class PlayerViewListener
  implements PlayerEventListener,
      View.OnClickListener,
      ControllerVisibilityListener,
        TrashRepoImpl {

  public final PlayerView playerView;
  public final Period period;
  /**
   * Null when the timeline is empty or no period is remembered; otherwise it is compared against
   * later timelines.
   */
  public Object periodUid;

  public PlayerViewListener(PlayerView playerView) {
    this.playerView = playerView;
    // A single Period reused as scratch by every getPeriod call, avoiding an allocation per event.
    period = new Period();
  }

  @Override
  public final void onVideoSizeChanged(VideoSize videoSize) {
    // Skips the unknown size, a detached player, and playback state 1.
    if (!videoSize.equals(VideoSize.UNKNOWN) && playerView.s != null) {
      if (((ExoPlayerImpl) playerView.s).getPlaybackState() != 1) {
        playerView.k();
      }
    }
  }

  @Override
  public final void onPositionDiscontinuity(
    int reason,
    PositionInfo oldPosition,
    PositionInfo newPosition) {
    if (playerView.e() && playerView.E) {
      PlayerControlView controlView = playerView.l;
      if (controlView != null) {
        controlView.g();
      }
    }
  }

  @Override
  public final void onPlaybackStateChanged(int playbackState) {
    playerView.l();
    playerView.n();
    if (playerView.e() && playerView.E) {
      PlayerControlView controlView = playerView.l;
      if (controlView != null) {
        controlView.g();
      }
    } else {
      playerView.f(false);
    }
  }

  @Override
  public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    playerView.l();
    if (playerView.e() && playerView.E) {
      PlayerControlView controlView = playerView.l;
      if (controlView != null) {
        controlView.g();
      }
    } else {
      playerView.f(false);
    }
  }

  @Override
  public final void onRenderedFirstFrame() {
    // On the first frame the shutter is hidden. The artwork is hidden too when b() holds;
    // otherwise d() runs.
    View shutter = playerView.c;
    if (shutter != null) {
      shutter.setVisibility(View.INVISIBLE);
      if (playerView.b()) {
        ImageView artworkView = playerView.g;
        if (artworkView != null) {
          artworkView.setVisibility(View.INVISIBLE);
        }
      } else {
        playerView.d();
      }
    }
  }

  @Override
  public final void onTracksChanged(TracksInfo tracks) {
    Timeline timeline;
    LifecycleOwner player = playerView.s;
    BasePlayer currentPlayer = (BasePlayer) player;

    // Without command 17 an empty timeline is used, which clears periodUid below.
    if (currentPlayer.isCommandAvailable(17)) {
      timeline = ((ExoPlayerImpl) player).getCurrentTimeline();
    } else {
      timeline = Timeline.EMPTY;
    }

    if (timeline.isEmpty()) {
      periodUid = null;
    } else {
      boolean hasTrackInformation = currentPlayer.isCommandAvailable(30);

      // With track information present, records the uid of the player's current period. The index
      // comes from getIndexOfPeriod, or is 0 for an empty timeline, and getPeriod is passed true
      // so the uid is filled in.
      if (hasTrackInformation && !((ExoPlayerImpl) player).getCurrentTracks().groups.isEmpty()) {
        ExoPlayerImpl baseExoPlayer = (ExoPlayerImpl) player;
        baseExoPlayer.verifyApplicationThread();
        int windowIndex =
                baseExoPlayer.playbackInfo.timeline.isEmpty()
                        ? 0
                        : baseExoPlayer.playbackInfo.timeline.getIndexOfPeriod(
                                baseExoPlayer.playbackInfo.periodId.periodUid);
        periodUid = timeline.getPeriod(windowIndex, period, true).uid;
      } else if (periodUid != null) {
        int oldPeriodIndex = timeline.getIndexOfPeriod(periodUid);
        if (oldPeriodIndex != -1) {
          int oldWindowIndex =
              timeline.getPeriod(oldPeriodIndex, period, false).windowIndex;
          if (((ExoPlayerImpl) player).getCurrentMediaItemIndex()
              == oldWindowIndex) {
            // Suppress tracks update for the same window.
            return;
          }
        }
        // Reached when the period is gone or its window changed, so the next event starts fresh.
        periodUid = null;
      }
    }

    playerView.o(false);
  }

  @Override
  public final void onCues(CueGroup cueGroup) {
    if (playerView.i != null) {
      playerView.i.setCues(cueGroup.cues);
    }
  }

  @Override
  public final void onClick(View view) {
    playerView.j();
  }

  @Override
  public final void onSurfaceSizeChanged(int width, int height) {
    // Only on SDK 34, when the surface is a SurfaceView and G is set, is a SurfaceSyncRunnable
    // posted with DispatchTask(playerView, 3).
    if (Build.VERSION.SDK_INT == 34) {
      View surfaceView = playerView.d;
      if (surfaceView instanceof SurfaceView && playerView.G) {
        SyncHolder syncHolder = playerView.f;
        playerView.o.post(
                new SurfaceSyncRunnable(
                        syncHolder, (SurfaceView) surfaceView, new DispatchTask(playerView, 3), 0));
      }
    }
  }
}
