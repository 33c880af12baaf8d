/*
 * Combines ad and error listeners, making onEvent an optional no-op.
 */
package app.ads2

import app.ads.AdListener
import app.ads.ErrorListener

interface AdEventListener : AdListener, ErrorListener {

    override fun onEvent(name: String) {}
}
