/*
 * Holds a Disposable ad together with its Int refresh count.
 */
package app.dispose

data class AppRefreshableNativeAd(
    val appNativeAd: Disposable,
    val refreshCount: Int,
)
