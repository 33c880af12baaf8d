/*
 * Maps an integer index to one deferred action, which runs each time invoke is called. Most
 * indices build a serializer or config object, some only trigger static setup or SDK
 * initialization, two look up hidden SQLiteDatabase methods by reflection, and any unlisted index
 * yields a new ValueHolder. As a function type, an instance can be passed wherever a no-argument
 * producer of Any? is expected. The result is untyped, so callers must know which index returns
 * what.
 */
package placement.serializers

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal

import adsdk.AdsSdk

import com.mobile.monetization.core.models.AppAdsConfig
import com.mobile.monetization.core.models.ad.remote.group.FlatFallbackRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.InstancedRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.PriorityRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.RotationFallbackRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.RotationRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.abs.RemoteAdInfoGroup
import com.mobile.monetization.core.models.banner.BannerAdInfo
import com.mobile.monetization.ui.placement.models.NativePlacementModel
import com.mobile.monetization.ui.placement.models.abs.InlinePlacementModel
import com.mobile.monetization.ui.placement.models.abs.PlacementModel

import kotlinx.serialization.json.Json

import localdefaults.LocalDefaults
import localholder.LocalHolder

import remoteconfig.RemoteConfigValues

import runtime.IndexedAction
import runtime.StateObserver

import sqlitecompat.SqliteReflection

import valueholder.HeldValue
import valueholder.ValueHolder

import java.lang.reflect.Method

/**
 * index is fixed at construction and picks the branch on every call.
 */
class DeferredProvider(val index: Int) : () -> Any? {
    /**
     * Results vary by branch: null, Unit, a created object, or an exception for index 9.
     */
    override fun invoke(): Any? = when (index) {
        0 -> NativePlacementModel.createFirstSerializer()
        1 -> NativePlacementModel.createSecondSerializer()
        2 -> NativePlacementModel.createThirdSerializer()
        3 -> {
            // Reading the field runs the holder's static initialization.
            LocalHolder.value
            null
        }
        4 -> {
            AdsSdk.initialize()
            Unit
        }
        5 -> AppAdsConfig.createSecondSerializer()
        6 -> AppAdsConfig.createFirstSerializer()
        7 -> InlinePlacementModel.createSerializer()
        8 -> PlacementModel.createSerializer()
        // Index 9 always throws, so a caller using it gets an IllegalStateException rather than a
        // value.
        9 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        10 -> Json(builderAction = IndexedAction(17))
        11 -> Unit
        12 -> FlatFallbackRemoteAdInfoGroup.createSerializer()
        13 -> InstancedRemoteAdInfoGroup.createSerializer()
        14 -> PriorityRemoteAdInfoGroup.createSecondSerializer()
        15 -> PriorityRemoteAdInfoGroup.createFirstSerializer()
        16 -> RotationFallbackRemoteAdInfoGroup.createSecondSerializer()
        17 -> RotationFallbackRemoteAdInfoGroup.createFirstSerializer()
        18 -> RotationRemoteAdInfoGroup.createSerializer()
        19 -> {
            // Reading the field runs the holder's static initialization.
            LocalDefaults.value
            null
        }
        20 -> RemoteConfigValues.create()
        21 -> RemoteConfigValues.create()
        22 -> {
            AdsSdk.initialize()
            Unit
        }
        23 -> RemoteAdInfoGroup.createSerializer()
        // The observer is started before it is returned, so callers receive it already running.
        24 -> StateObserver(IndexedAction(24)).also { it.start() }
        25 -> Unit
        26 -> BannerAdInfo.createSerializer()
        // Looks up the non-public getThreadSession method and makes it accessible. Any failure,
        // such as the method not existing, yields null instead of throwing.
        27 -> try {
            val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
            declaredMethod.isAccessible = true
            declaredMethod
        } catch (e: Throwable) {
            null
        }
        28 -> try {
            // Uses the return type of the lazily found thread-session method to find a
            // four-parameter beginTransaction. A null method, a failed cast or a missing overload
            // all end as null.
            val threadSessionMethod = (SqliteReflection.threadSessionMethod as Lazy<*>).value as Method?
            threadSessionMethod?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.javaPrimitiveType,
                SQLiteTransactionListener::class.java,
                Int::class.javaPrimitiveType,
                CancellationSignal::class.java
            )
        } catch (e: Throwable) {
            null
        }
        else -> ValueHolder(HeldValue())
    }
}
