/*
 * Bundles an AudioManager with a Context so that both can be passed around as one value.
 */
package app.audio

import android.content.Context
import android.media.AudioManager

class AudioContextHolder(val audioManager: AudioManager, val context: Context)
