/*
 * Plays a local video file full screen with Media3: one ExoPlayer per path, started once prepared,
 * shown by a PlayerView with its own controls and released when the screen leaves.
 */
package app.player

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.io.File

/** Route GoVideoPlayer/{video_path}: plays the file with Media3, with the player's own controls. */
@Composable
fun VideoPlayerScreen(videoPath: String) {
    val context = LocalContext.current
    // A new videoPath builds a new player; the effect below, keyed on that player, releases the
    // old one.
    val player = remember(videoPath) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.fromFile(File(videoPath))))
            prepare()
            playWhenReady = true
        }
    }
    DisposableEffect(player) { onDispose { player.release() } }
    AndroidView(factory = { PlayerView(it).apply { this.player = player } }, modifier = Modifier.fillMaxSize())
}
