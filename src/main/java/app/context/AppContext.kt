/*
 * Wraps an Android Context and exposes it as a public property.
 */
package app.context

import android.content.Context

class AppContext(val context: Context) {
}
