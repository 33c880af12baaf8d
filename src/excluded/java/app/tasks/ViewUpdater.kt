/*
 * Acts as one single-argument function whose behavior is fixed by type, each case casting the
 * argument and mostly writing it, or something derived from it, into the holder. Case 0 returns a
 * Float; every other case returns Unit. Types 1, 6, 7 and any unlisted value all store a
 * TextLayoutSnapshot.
 */
package app.tasks

import android.opengl.GLSurfaceView
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import app.state.privacy.PrivacyPolicyState
import app.state2.PlaybackLifecycle
import app.ui.lambdas.TextLayoutSnapshot
import choice.ConditionalPair
import engine.PlaybackEngine
import geometry.PackedOffset
import holders.ValueHolder

class ViewUpdater(val store: ValueHolder?, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            // Applies the stored function to the float and converts its numeric result back to
            // Float.
            0 -> {
                val linkUrl = p1 as Float
                val url = store!!.value as Function1<Any?, Any?>
                (url.invoke(linkUrl) as Number).toFloat()
            }

            1 -> {
                store!!.value = p1 as TextLayoutSnapshot
                Unit
            }

            2 -> {
                val view = p1 as WebView
                val linkUrl = (store!!.value as PrivacyPolicyState).privacyPolicyLink
                // A missing privacy policy link loads the empty string instead of skipping the
                // call.
                val url = linkUrl ?: ""
                view.loadUrl(url)
                Unit
            }

            3 -> {
                val state = p1 as ConditionalPair
                // Stores alternate when useAlternate is set, otherwise primary.
                val linkUrl = if (state.useAlternate) state.alternate else state.primary
                store!!.value = linkUrl
                Unit
            }

            4 -> {
                val entries = p1 as List<*>
                // Only this case tolerates a null store, silently dropping the list; every other
                // case throws on it.
                if (store != null) {
                    store.value = entries
                }
                Unit
            }

            5 -> {
                val stars = p1 as PackedOffset
                val url = store!!.value as Function1<Any?, Any?>
                url.invoke(stars)
                Unit
            }

            6 -> {
                store!!.value = p1 as TextLayoutSnapshot
                Unit
            }

            7 -> {
                store!!.value = p1 as TextLayoutSnapshot
                Unit
            }

            8 -> {
                val url = p1 as PlayerView
                // Only pause and resume act on the view; every other lifecycle event is ignored.
                when ((store!!.value as PlaybackLifecycle).event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // If the view's d field holds a GLSurfaceView, it is paused here and
                        // resumed on ON_RESUME.
                        val surface = url.d
                        if (surface is GLSurfaceView) {
                            surface.onPause()
                        }
                        val player = url.player
                        if (player != null) {
                            val engine = player as PlaybackEngine
                            engine.syncState()
                            // The player is stopped on pause, but resume does not restart it; only
                            // the surface is resumed.
                            engine.applyPlayWhenReady(1, false)
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        val surface = url.d
                        if (surface is GLSurfaceView) {
                            surface.onResume()
                        }
                    }

                    else -> {}
                }
                Unit
            }

            else -> {
                store!!.value = p1 as TextLayoutSnapshot
                Unit
            }
        }
    }
}
