/*
 * A data subtype of AppUtils that carries an AdLoader and compares by value.
 */
package ads.state

import app.ads5.AdLoader
import app.compose.util.AppUtils

public data class Loaded(public val adManager: AdLoader) : AppUtils()
