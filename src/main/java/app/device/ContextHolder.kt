/*
 * Holds one Context reference as a read-only property.
 */
package app.device

import android.content.Context

class  ContextHolder (
     val context: Context
)
