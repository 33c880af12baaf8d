package app.items

import app.compress.FlagStore
import app.naming.BusinessNameFormatter
import app.repository.WaMapRepo
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import prinonex.PrinoNexBundle
import prinonex.PrinoNexRepoHolder
import prinonex.PrinoNexUseCase

/**
 * The WhatsApp cleaner's beans (DefinitionFactory 1-3 and ViewModelInitializer 2): the folder map
 * repository, the PrinoNex use cases over it and the ViewModel.
 */
val whatsAppModule = module {
    single { FlagStore() }
    factory { BusinessNameFormatter(androidContext(), get()) } bind WaMapRepo::class
    factory { PrinoNexRepoHolder(get()) }
    factory { PrinoNexUseCase(get()) }
    factory { PrinoNexBundle(get(), get()) }
    viewModel { WhatsAppCleanerViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
