/*
 * Registers four Admob banner info classes as polymorphic subtypes of BannerAdInfo in a
 * kotlinx.serialization module, so a BannerAdInfo value can be encoded and decoded by its concrete
 * type. The same four classes are also exposed as a plain list.
 */
package app.ads.banner

import ads.banner.admob.AdmobBannerLoader
import com.mobile.monetization.admob.models.banners.AdmobAdaptiveBannerAdInfo
import com.mobile.monetization.admob.models.banners.AdmobInlineAdaptiveBannerAdInfo
import com.mobile.monetization.admob.models.banners.AdmobRectangularBannerAdInfo
import com.mobile.monetization.admob.models.banners.AdmobSimpleBannerAdInfo
import com.mobile.monetization.core.models.banner.BannerAdInfo
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

class BannerSerializersModule : AdmobBannerLoader() {

    val bannerAdClasses = listOf(
        AdmobSimpleBannerAdInfo::class,
        AdmobAdaptiveBannerAdInfo::class,
        AdmobInlineAdaptiveBannerAdInfo::class,
        AdmobRectangularBannerAdInfo::class
    )

    val serializersModule = SerializersModule {
        // In polymorphic mode, a BannerAdInfo subtype that is not registered here has no
        // serializer, so encoding or decoding it fails.
        polymorphic(BannerAdInfo::class) {
            subclass(AdmobSimpleBannerAdInfo::class, AdmobSimpleBannerAdInfo.serializer())
            subclass(AdmobAdaptiveBannerAdInfo::class, AdmobAdaptiveBannerAdInfo.serializer())
            subclass(AdmobInlineAdaptiveBannerAdInfo::class, AdmobInlineAdaptiveBannerAdInfo.serializer())
            subclass(AdmobRectangularBannerAdInfo::class, AdmobRectangularBannerAdInfo.serializer())
        }
    }
}
