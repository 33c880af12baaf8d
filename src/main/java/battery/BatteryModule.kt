package battery

import android.content.Context
import android.media.AudioManager
import android.os.BatteryManager
import app.audio.AudioContextHolder
import app.battery.BatteryManagerViewModel
import app.battery3.BatteryViewModel
import app.device.ContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The battery beans (MultiActionLambda 23): the system BatteryManager, the broadcast source, the
 * reader and the use case, with the battery info and battery saver ViewModels
 * (ViewModelInitializer 4 and 11).
 */
val batteryModule = module {
    factory<BatteryManager> { androidContext().getSystemService(BatteryManager::class.java)!! }
    factory { BatteryMonitor(androidContext()) }
    factory { BatteryStatusReceiver(ContextHolder(androidContext())) }
    factory { BatteryInfoViewModel(androidContext(), get(), get()) }
    factory { AudioContextHolder(androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager, androidContext()) }
    viewModel { BatteryViewModel(get()) }
    viewModel { BatteryManagerViewModel(get(), get(), get()) }
}
