/*
 * Finds the settings entry for the running app by matching an uppercased package name and an exact
 * version string against entries built by parseAppDetailAdsJson. Returns the first match in list
 * order, or null if nothing matches or the list is empty.
 */
package com.dorrara.admobsdk.utils.parser.detail

import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dorrara.admobsdk.domain.model.config.AdConfigs

fun getFilteredAppDetailByPackageName(
    appDetailAdsConfig: SnapshotStateList<AdConfigs>,
    packageName: String,
    currentVersion: String
): AdConfigs? {
    Log.i(
        "ADConfigurationParsing",
        "getFilteredAppDetailByPackageName: packageName: $packageName | current:$currentVersion| $appDetailAdsConfig "
    )

    appDetailAdsConfig.forEach { it ->
        Log.i("ADConfigurationParsing", "package: ${it.packageName} | version: ${it.version}")

        // Versions compare as plain strings, so "1.0" does not match "1.0.0".
        if (it.packageName == packageName.uppercase() && it.version == currentVersion) {
            return it
        }
    }
    return null
}
