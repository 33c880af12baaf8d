/*
 * Wraps an Android Context in a class that holds nothing else.
 */
package app.ui.card

import android.content.Context

class AppContextHolder(val context: Context)
