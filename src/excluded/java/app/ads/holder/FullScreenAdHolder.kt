/*
 * Wraps one full-screen ad instance in a read-only holder.
 */
package app.ads.holder

import app.ads.sdk.FullScreenAdInstance

class FullScreenAdHolder(
    val ad: FullScreenAdInstance
)
