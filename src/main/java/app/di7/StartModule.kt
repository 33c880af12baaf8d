package app.di7

import app.animation.FileManager
import app.compress.ProgressViewModel
import app.config3.ConfigViewModel
import app.flow.HomeViewModel
import app.remoteconfig2.RemoteConfigHolder
import app.settings.language.LanguageViewModel
import app.state3.compressModule
import app.ui2.AppLogger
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
    includes(compressModule)
    single { CleanerPreferences(androidContext()) }
    single { AppLogger(androidContext()) }
    single { FileManager(androidContext()) }
    single { RemoteConfigHolder() }
    single { RemoteConfigGate(get(), get()) }
    single { ProgressViewModel() }
    factory { BatteryInfoUseCase(get()) }
    viewModel { LanguageViewModel(get()) }
    viewModel { ConfigViewModel(get()) }
    viewModel { HomeViewModel(get(), get(), get(), get()) }
}
