/*
 * Describes a native ad request for one ad unit, with mutable loading, mute, placement and media
 * options that callers set on the object.
 */
package app.ads.holder

import app.ads.core.AdRequestSpec
import app.ads.core.BaseAdRequest
import app.ads.core.CornerPosition
import app.ads.core.NativeAdListener

class NativeAdRequest(
    adUnitId: String,
    val nativeAdTypes: List<*>
) : BaseAdRequest(adUnitId) {
    var isLoading = false
    var nativeAdListener = null as NativeAdListener?
    var isMuted = false
    var adChoices: List<*> = emptyList<Any>()
    var mediaAspect = MediaAspectRatio.UNKNOWN
    var position = CornerPosition.TOP_RIGHT
    val extras: List<*> = emptyList<Any>()

    /**
     * Returns this same object as the request spec, so base-class code works on it directly.
     */
    override fun self(): AdRequestSpec = this
}
