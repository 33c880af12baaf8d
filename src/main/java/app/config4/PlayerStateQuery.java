/*
 * Read-only view of a player's state, passed to every PlaybackListener callback.
 */
package app.config4;

public interface PlayerStateQuery {
    int getBufferedPercent();

    int getCurrentPosition();

    boolean isFullscreen();

    boolean isLooping();

    boolean isMuted();

    boolean isPlaying();

    boolean isPrepared();

    boolean isReleased();
}
