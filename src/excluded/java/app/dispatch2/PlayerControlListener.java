/*
 * Connects a LegacyPlayerControlView to its player by listening to scrub gestures, player events
 * and button clicks. Scrubbing sets the view's L flag while a drag is active and mirrors the drag
 * position into text view m. A completed scrub turns that position into a window index and offset
 * and seeks to it. Player events decide which refresh methods of the view to call. Clicks are
 * matched against the view's button fields and become player commands. Every player action first
 * checks that the view's player G is attached.
 */
package app.dispatch2;

import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.LegacyPlayerControlView;

import exoplayer.ExoPlayerImpl;
import player.BasePlayer;
import player.FlagSet;
import player.LifecycleOwner;
import player.PlayerEventListener;
import player.PlayerEvents;
import player.Timeline;
import util.RepeatModeUtil;
import util.Util;

public final class PlayerControlListener
        implements PlayerEventListener, ScrubListener, View.OnClickListener {

    public final LegacyPlayerControlView playerControl;

    public PlayerControlListener(LegacyPlayerControlView playerControlView) {
        this.playerControl = playerControlView;
    }

    @Override
    public final void onScrubStart(long j) {
        LegacyPlayerControlView playerControlView = this.playerControl;
        // L stays true until onScrubStop, which lets the view tell a drag in progress from normal
        // playback.
        playerControlView.L = true;
        TextView textView = playerControlView.m;
        if (textView != null) {
            textView.setText(Util.getStringForTime(playerControlView.o, playerControlView.p, j));
        }
    }

    @Override
    public final void onScrubMove(long j) {
        LegacyPlayerControlView playerControlView = this.playerControl;
        TextView textView = playerControlView.m;
        if (textView != null) {
            textView.setText(Util.getStringForTime(playerControlView.o, playerControlView.p, j));
        }
    }

    @Override
    public final void onScrubStop(long j, boolean z) {
        LegacyPlayerControlView playerControlView = this.playerControl;
        playerControlView.L = false;
        // z set means the scrub was canceled, so no seek is made.
        if (z) {
            return;
        }
        LifecycleOwner lifecycleOwner = playerControlView.G;
        if (lifecycleOwner != null) {
            ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) lifecycleOwner;
            Timeline timeline = exoPlayerImpl.getCurrentTimeline();
            int i;
            // When K is false or the timeline is empty, the position is taken as an offset within
            // the current item.
            if (!playerControlView.K || timeline.isEmpty()) {
                i = exoPlayerImpl.getCurrentMediaItemIndex();
            } else {
                int windowCount = timeline.getWindowCount();
                i = 0;
                // Walk the windows until the scrub position falls inside one
                while (true) {
                    // For example, windows of 10000 and 20000 ms and j = 25000: the first pass
                    // leaves j = 15000 in window 1, which is inside it, so playback seeks to 15000
                    // in window 1.
                    long windowDurationMs = Util.usToMs(timeline.getWindow(i, playerControlView.r, 0L).durationUs);
                    if (j < windowDurationMs) {
                        break;
                    }
                    if (i == windowCount - 1) {
                        // Past the end of the last window, the position is clamped to that
                        // window's duration. With j = 40000 in the example above, it becomes 20000
                        // in window 1.
                        j = windowDurationMs;
                        break;
                    } else {
                        j -= windowDurationMs;
                        i++;
                    }
                }
            }
            exoPlayerImpl.seekTo(j, i, false);
            // The progress display is refreshed right away, without waiting for a player event.
            playerControlView.g();
        }
    }

    @Override
    public final void onEvents(ExoPlayerImpl player, PlayerEvents playerEvents) {
        FlagSet flagSet = playerEvents.flags;
        // Each check maps a group of event flags to a refresh; one event set can trigger several
        // of them.
        if (playerEvents.containsAny(4, 5)) {
            int i = LegacyPlayerControlView.e0;
            this.playerControl.f();
        }
        if (playerEvents.containsAny(4, 5, 7)) {
            int i2 = LegacyPlayerControlView.e0;
            this.playerControl.g();
        }
        if (flagSet.flags.get(8)) {
            int i3 = LegacyPlayerControlView.e0;
            this.playerControl.h();
        }
        if (flagSet.flags.get(9)) {
            int i4 = LegacyPlayerControlView.e0;
            this.playerControl.i();
        }
        if (playerEvents.containsAny(8, 9, 11, 0, 13)) {
            int i5 = LegacyPlayerControlView.e0;
            this.playerControl.e();
        }
        if (playerEvents.containsAny(11, 0)) {
            int i6 = LegacyPlayerControlView.e0;
            this.playerControl.j();
        }
    }

    @Override
    public final void onClick(View view) {
        LegacyPlayerControlView playerControlView = this.playerControl;
        LifecycleOwner lifecycleOwner = playerControlView.G;
        if (lifecycleOwner != null) {
            // The clicked view is compared by identity to each button field. The first match wins
            // and the rest are skipped.
            if (playerControlView.d == view) {
                ((BasePlayer) lifecycleOwner).seekToNext();
                return;
            }
            if (playerControlView.c == view) {
                ((BasePlayer) lifecycleOwner).seekToPrevious();
                return;
            }
            if (playerControlView.g == view) {
                // Seeking forward is skipped when the playback state is 4.
                if (((ExoPlayerImpl) lifecycleOwner).getPlaybackState() != 4) {
                    ((BasePlayer) lifecycleOwner).seekForward();
                    return;
                }
                return;
            }
            if (playerControlView.h == view) {
                ((BasePlayer) lifecycleOwner).seekBack();
                return;
            }
            if (playerControlView.e == view) {
                Util.handlePlayButtonAction(lifecycleOwner);
                return;
            }
            if (playerControlView.f == view) {
                Util.handlePauseButtonAction(lifecycleOwner);
                return;
            }
            if (playerControlView.i == view) {
                ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) lifecycleOwner;
                // The thread check runs before repeatMode is read directly. The next mode is
                // chosen from the current one and the allowed modes in O.
                exoPlayerImpl.verifyApplicationThread();
                exoPlayerImpl.setRepeatMode(RepeatModeUtil.getNextRepeatMode(exoPlayerImpl.repeatMode, playerControlView.O));
            } else if (playerControlView.j == view) {
                ExoPlayerImpl exoPlayerImpl2 = (ExoPlayerImpl) lifecycleOwner;
                exoPlayerImpl2.verifyApplicationThread();
                // Inverts the player's current shuffle flag.
                exoPlayerImpl2.setShuffleModeEnabled(!exoPlayerImpl2.shuffleModeEnabled);
            }
        }
    }
}
