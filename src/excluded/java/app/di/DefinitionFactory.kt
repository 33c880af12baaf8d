/*
 * Builds one Koin dependency per call. The kind fixed at construction picks a branch, and each
 * branch resolves its constructor arguments from the given scope with scope.get(), which infers
 * the type from the parameter position. One factory class serves many definitions, and each
 * instance is told apart only by its kind number. The params holder is never read, so values
 * passed at injection time are ignored. Kinds 6 and 7 also initialize the shared StateHolder every
 * time they run.
 */
package app.di

import androidx.core.app.NotificationManagerCompat
import app.animation.FileManager
import app.animation.Highlight
import app.context.AppContext
import coroutines.SearchEngine
import coroutines.SearchQuery
import app.datausage2.DataUsageRouter
import app.gallery.scan.SmartScanViewModel
import app.language.LanguageState
import app.protocol.FileRepository
import app.protocol.HoldDataStore
import app.protocol.HoldDataStoreInitializer
import app.protocol.ListenerStore
import app.protocol.ListenerStoreInitializer
import app.protocol.ProtocolCodec
import app.service.Service
import app.state.StateHolder
import app.ui2.AppLogger
import app.usage.UsageStatsHelper
import battery.BatteryInfoViewModel
import device.info.RamInfoUseCase
import device.info.StorageInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * kind should stay fixed per definition. Values 0 to 28 pick the matching branch, and any other
 * value, negatives included, builds a DeviceStorageInfoUseCase.
 */
class DefinitionFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                // Each scope.get() takes its type from the constructor parameter it fills, so
                // reordering constructor parameters of the same type would silently swap the
                // arguments.
                Service(
                  scope.get()
                )
            }

            1 -> {
                AppContext(scope.get())
            }

            2 -> {
                BatteryInfoViewModel(scope.get(), scope.get(), scope.get())
            }

            3 -> {
                // Both use cases are resolved, but the codec is built without them
                scope.get<StorageInfoUseCase>()
                // Both results are discarded. These calls only force resolution, so a missing
                // StorageInfoUseCase or RamInfoUseCase definition still makes this branch throw.
                scope.get<RamInfoUseCase>()
                ProtocolCodec(0)
            }

            4 -> {
                // Nine dependencies, each resolved by the type of its position.
                SmartScanViewModel(scope.get(), scope.get(), scope.get(),
                    scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
                )
            }

            5 -> {
               // Resolved only for its effect. FileRepository takes no arguments, but a missing
               // FileManager definition still makes this branch throw.
               scope.get<FileManager>()
               FileRepository()
            }

            6 -> {
                // The store is created first and returned after StateHolder is initialized with
                // ListenerStoreInitializer, so that initialization repeats on every call of this
                // branch.
                val store = ListenerStore()
                StateHolder.initialize(ListenerStoreInitializer())
                store
            }

            7 -> {
                // Mirrors kind 6, but initializes StateHolder with HoldDataStoreInitializer
                // instead.
                val store = HoldDataStore(0)
                StateHolder.initialize(HoldDataStoreInitializer())
                store
            }

            8 -> {
               // Requires a Context to be resolvable in the scope, since
               // NotificationManagerCompat.from takes one.
               NotificationManagerCompat.from(scope.get())
            }

            9 -> {
         AppLogger(scope.get())
            }

            10 -> {
               app.compat.NotificationHolder(scope.get(), scope.get(), scope.get())
            }

            11 -> {
               app.ui5.AppSettings(scope.get())
            }

            12 -> {
                LanguageState(scope.get(), scope.get())
            }

            13 -> {
                DataUsageRouter(scope.get(), scope.get())
            }

            14 -> {
                UsageStatsHelper()
            }

            15 -> {
                app.datausage2.MobileDataUsage(
                    scope.get(), scope.get(), scope.get(), scope.get()
                )
            }

            16 -> {
                app.datausage2.WifiDataUsage(
                    scope.get(), scope.get(), scope.get(), scope.get()
                )
            }

            17 -> {
                SearchEngine(scope.get())
            }

            18 -> {
                SearchQuery(scope.get())
            }

            19 -> {
                app.usage.DataUsageStore()
            }

            20 -> {
              app.monetization.handler.ActivityHolder(scope.get(), scope.get(),
                    scope.get(), scope.get(), scope.get(), scope.get())
            }

            21 -> {
                app.monetization.MonetizationConfig(
                   scope.get()
                )
            }

            22 -> {
                // Builds the same FileManager type that kind 5 looks up before creating its
                // repository.
                app.animation.FileManager(scope.get())
            }

            23 -> {
               app.ui2.PackageInfoHelper(scope.get())
            }

            24 -> {
                Highlight (scope.get())
            }

            25 -> {
               app.ui2.NetworkChecker(scope.get(), scope.get())
            }

            26 -> {
               app.allapps.AppListLoader(scope.get(), scope.get(), scope.get())
            }

            27 -> {
               app.blocker.DataBlockerViewModel(scope.get(), scope.get(), scope.get())
            }

            28 -> {
                app.storage3.RepoCaller(scope.get())
            }

            else -> {
              // Reached for every kind not matched above, for example 29 or -1.
              app.device.DeviceStorageInfoUseCase(scope.get(), scope.get())
            }
        }
    }
}
