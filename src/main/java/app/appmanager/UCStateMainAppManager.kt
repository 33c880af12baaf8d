/*
 * Immutable holder of four screen values, all defaulted so UCStateMainAppManager() needs no
 * arguments.
 */
package app.appmanager

data class UCStateMainAppManager(
    val showInstalledApkSize: Long? = null,
    val isLongPressed: Boolean = false,
    val counter: Int = 0,
    val screenProcess: Boolean = false
)
