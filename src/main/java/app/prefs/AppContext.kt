/*
 * Empty class that keeps a Context and takes a preferences helper.
 */
package app.prefs

import android.content.Context
import cleaner.CleanerPreferences

class AppContext (private val context: Context , prefHelper: CleanerPreferences){
}
