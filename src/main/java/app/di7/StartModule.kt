/*
 * Assembles the Koin graph for app start: it pulls in the settings, compress, tools, JalneRel and
 * splash modules, then declares shared singletons, factories and ViewModels. A single is built
 * once per Koin container and shared, a factory is built anew on every injection, and a viewModel
 * bean is tied to the ViewModelStoreOwner that asks for it. Each get() is resolved by type when
 * the bean is first requested, so declaration order here does not matter, but every requested type
 * must be declared in this module or an included one.
 */
package app.di7

import app.animation.FileManager
import app.compress.ProgressViewModel
import app.config3.ConfigViewModel
import app.flow.HomeViewModel
import app.jalnerel.jalneRelModule
import app.remoteconfig2.RemoteConfigHolder
import app.settings.language.LanguageViewModel
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import app.notifications.NotificationRepository
import app.state.SignalTestViewModel
import app.state3.compressModule
import app.ui2.AppLogger
import app.ui2.NetworkChecker
import app.wifi.WifiHolder
import org.koin.android.ext.koin.androidApplication
import speedtest.SpeedTestViewModel
import app.compat.NotificationHolder
import app.ui2.PackageInfoHelper
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.ui2.RemoteConfigGate
import cleaner.CleanerPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecase.BatteryInfoUseCase

/**
 * The beans of the start: preferences, logger, remote config and the splash → language →
 * onboarding → home ViewModels (DefinitionFactory kinds 16 and 24). The feature modules join as
 * their classes come into the build.
 */
val startModule = module {
    includes(settingsModule)
    includes(compressModule)
    includes(toolsModule)
    includes(jalneRelModule)
    includes(splashModule)
    single { CleanerPreferences(androidContext()) }
    single { AppLogger(androidContext()) }
    single { FileManager(androidContext()) }
    single { PackageInfoHelper(androidContext()) }
    // One scope shared by every bean that injects a CoroutineScope: SupervisorJob keeps a failing
    // child from cancelling its siblings, and Dispatchers.Default keeps the work off the main
    // thread.
    single { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    // The cast throws when the bean is first requested if the system returns no
    // NotificationManager.
    single { androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    single { NotificationManagerCompat.from(androidContext()) }
    single { NotificationHolder(get(), get(), get()) }
    single { RemoteConfigHolder() }
    single { RemoteConfigGate(get(), get()) }
    // Declared as a single rather than a viewModel, so one instance is shared across screens and
    // is not cleared with any screen's ViewModelStore.
    single { ProgressViewModel() }
    factory { BatteryInfoUseCase(get()) }
    viewModel { LanguageViewModel(get()) }
    viewModel { ConfigViewModel(get()) }
    viewModel { HomeViewModel(get(), get(), get(), get()) }
    // Speed test and Wi-Fi signal test: WifiManager, WifiHolder and the RSSI sampler as in
    // app/dispatch4/ActionDispatcher kind 0 (ModuleLambda 5-7), the ViewModels as
    // ViewModelInitializer kinds 5 and 12.
    single { androidContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    // A factory: every injection gets a new WifiHolder.
    factory { WifiHolder(get()) }
    factory { NotificationRepository(get()) }
    // The !! throws on first resolution if the system returns no ConnectivityManager.
    single { NetworkChecker(androidContext().getSystemService(ConnectivityManager::class.java)!!, get()) }
    viewModel { SignalTestViewModel(get(), get()) }
    // androidApplication() passes the Application itself, not an Activity context.
    viewModel { SpeedTestViewModel(get(), androidApplication(), get()) }
}
