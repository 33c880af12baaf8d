/*
 * Callback interface for a media player's events: start, pause, resume, stop, completion, errors,
 * and changes to buffering, position, progress, range, size, mute and volume. Each method receives
 * the PlayerStateQuery of the player that raised it, so a listener can read that player's current
 * state when it reacts.
 */
package app.config4;

public interface PlaybackListener {
    void onBufferChanged(PlayerStateQuery playerStateQuery, int i, int i2, int i3);

    void onErrorOccurred(PlayerStateQuery playerStateQuery, com.bykv.vk.openvk.qdl.qdl.qdl.lnr.b_2 error);

    void onMuteChanged(PlayerStateQuery playerStateQuery, boolean z);

    void onPlayComplete(PlayerStateQuery playerStateQuery);

    void onPlayPause(PlayerStateQuery playerStateQuery);

    void onPlayResume(PlayerStateQuery playerStateQuery);

    void onPlayStart(PlayerStateQuery playerStateQuery);

    void onPlayStop(PlayerStateQuery playerStateQuery);

    void onPositionChanged(PlayerStateQuery playerStateQuery, long j);

    void onProgressChanged(PlayerStateQuery playerStateQuery, int i);

    void onRangeChanged(PlayerStateQuery playerStateQuery, long j, long j2);

    void onSizeChanged(PlayerStateQuery playerStateQuery, int i, int i2);

    void onVolumeChanged(PlayerStateQuery playerStateQuery, int i);
}
