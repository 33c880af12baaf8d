package app.jalnerel

import app.cleanup.MediaCleanupManager
import app.compress.FlagStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The deep cleaner's beans (di7 DefinitionFactory kind 19): the cleanup manager over the shared
 * media loader, the one-time flags of the rate-us prompt, and the ViewModel.
 */
val jalneRelModule = module {
    single { MediaCleanupManager(get(), get()) }
    single { FlagStore() }
    viewModel { JalneRelViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
