/*
 * Wraps one app-open ad instance in a read-only holder.
 */
package app.ads.holder

import app.ads.sdk.AppOpenAdInstance

class AppOpenAdHolder(
    val ad: AppOpenAdInstance
)
