/*
 * A data subtype of AppUtils that carries an Exception and compares by value.
 */
package ads.state

import app.compose.util.AppUtils

public data class Failed(public val exception: Exception) : AppUtils()
