/*
 * Holds an Android Context and a PackageInfoHelper together, with no behaviour.
 */
package app.environment

import android.content.Context
import app.ui2.PackageInfoHelper

class AppEnvironment(
    val context: Context,
    val appAssetsHelper: PackageInfoHelper,
)
