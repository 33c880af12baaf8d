package app.di7

import app.settings.SettingsViewModel
import app.ui.card.AppContextHolder
import feedback.AboutViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The optimization check (ViewModelInitializer kind 9 with its use case), settings and feedback
 * (DefinitionFactory kind 15).
 */
val toolsModule = module {
    factory { AppContextHolder(androidContext()) }
    factory { app.compress.OptimizeViewModel(androidContext(), get(), get(), get()) }
    viewModel { app.optimize.OptimizeViewModel(get(), get(), get(), get(), get()) }
    viewModel { SettingsViewModel(get()) }
    viewModel { AboutViewModel() }
}
