package app.jalnerel

import app.cleanup.MediaCleanupManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The deep cleaner's beans (di7 DefinitionFactory kind 19): the cleanup manager over the shared
 * media loader and the ViewModel; the rate-us prompt's FlagStore is the one the other cleaners share.
 */
val jalneRelModule = module {
    single { MediaCleanupManager(get(), get()) }
    viewModel { JalneRelViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
