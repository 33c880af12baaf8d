package app.monetization

import android.content.Context

/**
 * Stores whatever Context it is given, unchanged.
 */
class ContextHolder(val appContext: Context)
