/*
 * Packs many unrelated one-argument callbacks into a single Function1, where the integer kind
 * fixed at construction picks one branch of invoke on every call. Kinds 10, 14, 15 and 16 take a
 * module and add definitions to it. Each definition is built from a root qualifier, a class, a
 * creation callback and a factory or singleton kind. Kind 10 also creates a kind 11 instance and
 * hands it to vw.a_2.k together with the router definition. Other branches unpack two-element
 * argument lists, build a chart view, pad text or forward kotlinx.serialization builders, and
 * several only cast their input and return a constant.
 */
package app.functions

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.view.ViewGroup
import app.ads.AdsController
import app.ads3.NetworkChecker
import app.animation.ContextHolder
import app.animation.FileManager
import app.core.CoreService
import app.datausage.DataUsageProvider
import app.datausage2.DataUsageRouter
import app.datausage2.MobileDataUsage
import app.datausage2.WifiDataUsage
import app.di.DefinitionFactory
import app.di2.ServiceDefinitionInvoker
import app.di3.ModuleLambda
import app.di5.AdsManager
import app.monetization.handler.ActivityHolder
import app.notify.block.NotificationBlockList
import app.player.PlayerArgs
import app.remoteconfig3.RemoteConfigStore
import app.sync.RepoHolder
import app.sync.SyncController
import app.tasks.MultiActionLambda
import app.tasks.TaskDispatcher
import app.ui2.MainScreenUtils
import app.ui2.PackageInfoHelper
import app.ui2.RemoteConfigGate
import app.ui2.ScreenHelper
import app.ui2.SessionUtils
import app.usagestats.UsageStatsHelper
import app.usagestats.UsageStatsReader
import app.wiring.ControllerContext
import app.wiring.DaoHolder
import cleaner.CleanerPreferences
import com.github.mikephil.charting.charts.BarChart
import com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service.NotificationCleanerService
import com.mobile.monetization.core.models.ad.local.AdInfo
import coroutines.SearchEngine
import coroutines.SearchQuery
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

/**
 * Function object whose behaviour is selected by [kind].
 */
class SwitchFunction(
    val kind: Int
) : Function1<Any?, Any?> {

    // The arguments are ignored; these variants always use a fixed kind.
    constructor(index: Int, owner: g0.p_2) : this(3)

    constructor(source: o3.e_2) : this(4)

    /**
     * The branch depends only on kind, so one instance always takes the same path; input must have
     * the type its branch casts to, or the cast throws. Any kind outside 0 to 28, including
     * negative values, falls to the last branch, which needs a Map.Entry.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        // Kinds 0, 1, 3, 6, 12, 17, 22 and 23 do nothing beyond checking the input type; kind 0
        // returns null and the rest return Unit.
        0 -> { (input as Int).javaClass; null }
        1 -> { input as p2.e1_2; Unit }
        // The list needs at least two elements, and both go through Number.toInt, so any numeric
        // type is accepted: a Long 7 becomes 7 and a Double 2.9 is truncated to 2.
        2 -> { val args = input as List<Any?>; g0.x_2((args[0] as Number).toInt(), (args[1] as Number).toInt()) }
        3 -> { input as i0.z0_2; Unit }
        4 -> throw ClassCastException()
        5 -> {
            val route = input as b8.b0_2
            route.a("GoMainScreen", MultiActionLambda((21)))
            route.b = true
            Unit
        }
        6 -> { input as p2.e1_2; Unit }
        7 -> { val args = input as List<Any?>; h0.t_2((args[0] as Number).toInt(), (args[1] as Number).toInt()) }
        // Kinds 8 and 9 never use the Int they receive: kind 8 returns a new empty list and kind 9
        // returns -1.
        8 -> { (input as Int); emptyList<Any?>() }
        9 -> { input as Int; h0.u_2.a; -1 }
        10 -> {
            // Registers the usage and data usage definitions as factories.
            val module = input as uw.a_2
            val rootQualifier = zw.a_2.e
            // Every definition in this branch uses the Factory kind with DefinitionFactory
            // callbacks 13 to 19, and each one is also passed to rw.c_2 after module.a.
            val factoryKind = rw.b_2.Factory
            // Across the registration branches, Factory-kind definitions go through sw.a_2 alone,
            // while Singleton ones go through sw.d_2 with an extra 0.
            val usageStatsFactory = sw.a_2(rw.a_2(rootQualifier, UsageStatsHelper::class, DefinitionFactory(14), factoryKind, emptyList()))
            module.a(usageStatsFactory)
            rw.c_2(module, usageStatsFactory)
            val mobileUsageFactory = sw.a_2(rw.a_2(rootQualifier, MobileDataUsage::class, DefinitionFactory(15), factoryKind, emptyList()))
            module.a(mobileUsageFactory)
            rw.c_2(module, mobileUsageFactory)
            val wifiUsageFactory = sw.a_2(rw.a_2(rootQualifier, WifiDataUsage::class, DefinitionFactory(16), factoryKind, emptyList()))
            module.a(wifiUsageFactory)
            rw.c_2(module, wifiUsageFactory)
            // Created before the router definition so it can be passed to vw.a_2.k together with
            // that definition's rw.c_2 result; invoking it runs the kind 11 branch.
            val bindOptions = SwitchFunction(11)
            val routerFactory = sw.a_2(rw.a_2(rootQualifier, DataUsageRouter::class, DefinitionFactory(13), factoryKind, emptyList()))
            module.a(routerFactory)
            // This is the only place in the branch where the rw.c_2 result is used rather than
            // discarded.
            vw.a_2.k(rw.c_2(module, routerFactory), bindOptions)
            val searchEngineFactory = sw.a_2(rw.a_2(rootQualifier, SearchEngine::class, DefinitionFactory(17), factoryKind, emptyList()))
            module.a(searchEngineFactory)
            rw.c_2(module, searchEngineFactory)
            val searchQueryFactory = sw.a_2(rw.a_2(rootQualifier, SearchQuery::class, DefinitionFactory(18), factoryKind, emptyList()))
            module.a(searchQueryFactory)
            rw.c_2(module, searchQueryFactory)
            val usageStatsReaderFactory = sw.a_2(rw.a_2(rootQualifier, UsageStatsReader::class, DefinitionFactory(19), factoryKind, emptyList()))
            module.a(usageStatsReaderFactory)
            rw.c_2(module, usageStatsReaderFactory)
            Unit
        }
        11 -> {
            // Also binds the definition to DataUsageProvider.
            val definition = input as rw.a_2
            // Keeps the existing e entries, adds DataUsageProvider::class with +, and hands the
            // combined value to definition.a.
            definition.a(definition.e + DataUsageProvider::class)
            Unit
        }
        12 -> { input as y1.b_2; Unit }
        // Kinds 13 and 20 return the input object unchanged once its type is confirmed.
        13 -> { input as i9.c_2; input }
        14 -> {
            // Registers the remote config, ads and monetization singletons.
            val module = input as uw.a_2
            val rootQualifier = zw.a_2.e
            // All six definitions are singletons; the four with ServiceDefinitionInvoker callbacks
            // 11 to 14 are only added to the module, and the two with DefinitionFactory 20 and 21
            // also go through rw.c_2.
            val singletonKind = rw.b_2.Singleton
            val remoteConfigStoreFactory = sw.d_2(rw.a_2(rootQualifier, RemoteConfigStore::class, ServiceDefinitionInvoker(11, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(remoteConfigStoreFactory)
            // This is the app.remoteconfig3 class, which is a different type from the
            // app.remoteconfig2 RemoteConfigHolder that kind 15 registers.
            val remoteConfigHolderFactory = sw.d_2(rw.a_2(rootQualifier, app.remoteconfig3.RemoteConfigHolder::class, ServiceDefinitionInvoker(12, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(remoteConfigHolderFactory)
            val adsManagerFactory = sw.d_2(rw.a_2(rootQualifier, AdsManager::class, ServiceDefinitionInvoker(13, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(adsManagerFactory)
            val networkCheckerFactory = sw.d_2(rw.a_2(rootQualifier, NetworkChecker::class, ServiceDefinitionInvoker(14, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(networkCheckerFactory)
            val activityHolderFactory = sw.d_2(rw.a_2(rootQualifier, ActivityHolder::class, DefinitionFactory(20), singletonKind, emptyList()), 0)
            module.a(activityHolderFactory)
            rw.c_2(module, activityHolderFactory)
            val adsControllerFactory = sw.d_2(rw.a_2(rootQualifier, AdsController::class, DefinitionFactory(21), singletonKind, emptyList()), 0)
            module.a(adsControllerFactory)
            rw.c_2(module, adsControllerFactory)
            Unit
        }
        15 -> {
            // Registers the app helpers, system services and screen utilities.
            val module = input as uw.a_2
            val rootQualifier = zw.a_2.e
            val singletonKind = rw.b_2.Singleton
            val packageInfoFactory = sw.d_2(rw.a_2(rootQualifier, PackageInfoHelper::class, DefinitionFactory(23), singletonKind, emptyList()), 0)
            module.a(packageInfoFactory)
            rw.c_2(module, packageInfoFactory)
            // Kind 15 mixes kinds: FileManager, ScreenHelper, SessionUtils and MainScreenUtils use
            // Factory, and everything else uses Singleton.
            val factoryKind = rw.b_2.Factory
            val fileManagerFactory = sw.a_2(rw.a_2(rootQualifier, FileManager::class, DefinitionFactory(22), factoryKind, emptyList()))
            module.a(fileManagerFactory)
            rw.c_2(module, fileManagerFactory)
            // As in kinds 10 and 14, only the DefinitionFactory-based definitions here
            // (PackageInfoHelper, FileManager, ContextHolder and RemoteConfigGate) get an extra
            // rw.c_2 call.
            val contextHolderFactory = sw.d_2(rw.a_2(rootQualifier, ContextHolder::class, DefinitionFactory(24), singletonKind, emptyList()), 0)
            module.a(contextHolderFactory)
            rw.c_2(module, contextHolderFactory)
            val preferencesFactory = sw.d_2(rw.a_2(rootQualifier, CleanerPreferences::class, ServiceDefinitionInvoker(16, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(preferencesFactory)
            // The Android system service types ConnectivityManager and AudioManager are registered
            // like the app classes, with ServiceDefinitionInvoker callbacks 17 and 18.
            val connectivityFactory = sw.d_2(rw.a_2(rootQualifier, ConnectivityManager::class, ServiceDefinitionInvoker(17, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(connectivityFactory)
            val audioFactory = sw.d_2(rw.a_2(rootQualifier, AudioManager::class, ServiceDefinitionInvoker(18, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(audioFactory)
            val remoteConfigGateFactory = sw.d_2(rw.a_2(rootQualifier, RemoteConfigGate::class, DefinitionFactory(25), singletonKind, emptyList()), 0)
            module.a(remoteConfigGateFactory)
            rw.c_2(module, remoteConfigGateFactory)
            val scopeFactory = sw.d_2(rw.a_2(rootQualifier, zu.d0_2::class, ServiceDefinitionInvoker(19, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(scopeFactory)
            val coreServiceFactory = sw.d_2(rw.a_2(rootQualifier, CoreService::class, ServiceDefinitionInvoker(20, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(coreServiceFactory)
            val playerArgsFactory = sw.d_2(rw.a_2(rootQualifier, PlayerArgs::class, ServiceDefinitionInvoker(21, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(playerArgsFactory)
            val screenHelperFactory = sw.a_2(rw.a_2(rootQualifier, ScreenHelper::class, ServiceDefinitionInvoker(22, 0.toByte()), factoryKind, emptyList()))
            module.a(screenHelperFactory)
            val sessionUtilsFactory = sw.a_2(rw.a_2(rootQualifier, SessionUtils::class, ServiceDefinitionInvoker(23, 0.toByte()), factoryKind, emptyList()))
            module.a(sessionUtilsFactory)
            val mainScreenUtilsFactory = sw.a_2(rw.a_2(rootQualifier, MainScreenUtils::class, ServiceDefinitionInvoker(24, 0.toByte()), factoryKind, emptyList()))
            module.a(mainScreenUtilsFactory)
            // Callback 15 is added last even though its number comes before the other
            // ServiceDefinitionInvoker callbacks in this branch.
            val remoteConfigHolderFactory = sw.d_2(rw.a_2(rootQualifier, app.remoteconfig2.RemoteConfigHolder::class, ServiceDefinitionInvoker(15, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(remoteConfigHolderFactory)
            Unit
        }
        16 -> {
            // Registers the notification cleaner definitions.
            val module = input as uw.a_2
            val rootQualifier = zw.a_2.e
            val singletonKind = rw.b_2.Singleton
            val daoHolderFactory = sw.d_2(rw.a_2(rootQualifier, DaoHolder::class, ServiceDefinitionInvoker(25, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(daoHolderFactory)
            // RepoHolder is the only Factory-kind definition in kind 16; all the others are
            // singletons.
            val factoryKind = rw.b_2.Factory
            val repoHolderFactory = sw.a_2(rw.a_2(rootQualifier, RepoHolder::class, ServiceDefinitionInvoker(26, 0.toByte()), factoryKind, emptyList()))
            module.a(repoHolderFactory)
            val blockListFactory = sw.d_2(rw.a_2(rootQualifier, NotificationBlockList::class, ServiceDefinitionInvoker(27, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(blockListFactory)
            val cleanerServiceFactory = sw.d_2(rw.a_2(rootQualifier, NotificationCleanerService::class, ServiceDefinitionInvoker(28, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(cleanerServiceFactory)
            val controllerContextFactory = sw.d_2(rw.a_2(rootQualifier, ControllerContext::class, ServiceDefinitionInvoker(29, 0.toByte()), singletonKind, emptyList()), 0)
            module.a(controllerContextFactory)
            // SyncController is created through ModuleLambda(0) rather than a
            // ServiceDefinitionInvoker, and no definition in this branch is passed to rw.c_2.
            val syncControllerFactory = sw.d_2(rw.a_2(rootQualifier, SyncController::class, ModuleLambda(0), singletonKind, emptyList()), 0)
            module.a(syncControllerFactory)
            Unit
        }
        17 -> { input as p2.e1_2; Unit }
        // Both list elements must already be IntArray instances, since there is no conversion from
        // other array or list types.
        18 -> { val args = input as List<Any?>; j0.v_2(args[0] as IntArray, args[1] as IntArray) }
        // Passing -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the
        // chart fills its parent.
        19 -> BarChart(input as Context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
        20 -> { input as AdInfo; input }
        // Unlike kinds 2 and 7, args[0] must be a boxed Int and args[1] a Float, so a Long or
        // Double fails the cast; the whole args list is also handed to TaskDispatcher with 18.
        21 -> { val args = input as List<Any?>; k0.b_2(args[0] as Int, args[1] as Float, TaskDispatcher(args, 18)) }
        22 -> { input as p2.e1_2; Unit }
        23 -> { (input as Boolean); Unit }
        24 -> {
            val text = input as String
            // A blank string shorter than four characters becomes exactly four spaces, a longer
            // blank string is returned unchanged, and other text gets a four-space prefix; for
            // example, " " gives four spaces, six spaces stays six, and "abc" gives "    abc".
            if (text.isBlank()) {
                if (text.length < 4) {
                    "    "
                } else {
                    text
                }
            } else {
                "    $text"
            }
        }
        // Turns any CharSequence, such as a StringBuilder, into a String.
        25 -> (input as CharSequence).toString()
        // Kinds 26 to 28 pass the descriptor builder to kotlinx.serialization helpers and return
        // whatever those helpers return.
        26 -> SerialDescriptorsKt.a(input as ClassSerialDescriptorBuilder)
        27 -> SerialDescriptorsKt.b(input as ClassSerialDescriptorBuilder)
        28 -> JsonElementSerializer.a(input as ClassSerialDescriptorBuilder)
        else -> JsonObject.b(input as Map.Entry<*, *>)
    }
}
