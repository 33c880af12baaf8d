/*
 * Registers the Koin bindings for the device-info feature. System services are fetched from the
 * Android context on each request and wrapped by holder classes. These are injected by type into
 * the page providers, which in turn feed DeviceInfoProvider, and the two view models at the end
 * sit on top of that chain.
 */
package device

import android.app.ActivityManager
import android.content.Context
import android.hardware.camera2.CameraManager
import android.net.wifi.WifiManager
import android.view.WindowManager
import app.device.ActivityManagerHolder
import app.device.CameraInfo
import app.device.ContextHolder
import app.device.CpuInfo
import app.device.DisplayHolder
import app.device.ScreenInfoHolder
import app.device.WifiManagerHolder
import app.device.info.DeviceInfoProvider
import app.deviceinfo.ui.DeviceInfoViewModel
import device.info.CameraInfoProvider
import device.info.DisplayInfoProvider
import device.info.PhoneInfoProvider
import device.info.ProcessorInfoProvider
import device.info.RamInfoProvider
import device.info.RomInfoProvider
import device.info.WifiInfoProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The device-info beans (ModuleDispatcher 1): the system services, their holders, the seven page
 * providers, the use case and the screen's ViewModel (ViewModelInitializer 6).
 */
val deviceModule = module {
    // Every binding but the last is a factory, so each get() builds a new instance. The casts
    // assume getSystemService returns the named manager.
    factory { androidContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager }
    factory { androidContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager }
    factory { androidContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    factory { androidContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    factory { ActivityManagerHolder(get()) }
    factory { CameraInfo(get()) }
    factory { ContextHolder(androidContext()) }
    // CpuInfo is handed out as it is, without a constructor call, so every request gets the same
    // object.
    factory { CpuInfo }
    factory { DisplayHolder(androidContext(), get()) }
    factory { ScreenInfoHolder(androidContext(), get()) }
    factory { WifiManagerHolder(get()) }
    factory { PhoneInfoProvider(androidContext(), get()) }
    factory { ProcessorInfoProvider(androidContext(), get()) }
    factory { DisplayInfoProvider(androidContext(), get()) }
    factory { RamInfoProvider(androidContext(), get()) }
    factory { RomInfoProvider(androidContext(), get()) }
    factory { CameraInfoProvider(androidContext(), get()) }
    factory { WifiInfoProvider(androidContext(), get()) }
    // Koin matches each of the seven get() calls to a constructor parameter by type, so each of
    // those types needs exactly one binding in a loaded module.
    factory { DeviceInfoProvider(get(), get(), get(), get(), get(), get(), get()) }
    factory { app.compress.DeviceInfoViewModel(androidContext(), get(), get()) }
    // This DeviceInfoViewModel is a different class from the factory above. It is bound with
    // viewModel, so it lives as long as its ViewModelStoreOwner.
    viewModel { DeviceInfoViewModel(get()) }
}
