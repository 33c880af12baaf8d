/*
 * Pairs a list of app entries with one total size value.
 */
package app.model

data class AppModel(val appList : List<AppModelChild> ,
    val totalSize : Long
)
