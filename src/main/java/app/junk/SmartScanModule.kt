/*
 * Registers the smart scan's Koin beans. Each use case is built by a factory over a new repository
 * for its category. SmartScanViewModel is registered as a single with its own IO scope, so every
 * screen that gets it shares one scan. FlagStore is also a single.
 */
package app.junk

import app.analytics4.GalleryHolder
import app.cleaner.ui.TaskCleanerViewModel
import app.compress.FlagStore
import app.congratulations.CongratulationsViewModel
import app.gallery.scan.AdJunkUseCase
import app.gallery.scan.EmptyFolderUseCase
import app.gallery.scan.ResidualUseCase
import app.gallery.scan.SmartScanViewModel
import app.gallery.scan.TrashImagesUseCase
import app.gallery.scan.TrashUseCase
import app.monetization.ContextHolder
import app.sorting.AdCacheRepoImpl
import app.sorting.ApkRepoImpl
import app.sorting.EmptyFolderImpl
import app.sorting.FileStoreRepo
import app.sorting.MediaStoreRepo
import app.sorting.TrashImagesRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The smart scan's beans (DefinitionFactory and ModuleDispatcher registrations). Each use case
 * gets the repository of its category; the scan state is one shared instance, so the scan, the
 * deleting and the result screens see the same scan.
 */
val smartScanModule = module {
    // A factory builds a new instance, with a new repository, every time one is injected.
    factory { ContextHolder(androidContext()) }
    factory { GalleryHolder(ApkRepoImpl(androidContext(), get(), get())) }
    factory { ResidualUseCase(FileStoreRepo(androidContext(), get())) }
    factory { AdJunkUseCase(AdCacheRepoImpl(androidContext(), get())) }
    factory { EmptyFolderUseCase(EmptyFolderImpl(androidContext(), get())) }
    factory { TrashUseCase(MediaStoreRepo(androidContext(), get())) }
    factory { TrashImagesUseCase(TrashImagesRepo(androidContext(), get())) }
    // As a single, SmartScanViewModel is created once. Its SupervisorJob keeps one failed child
    // coroutine from cancelling the others, and this module never cancels that scope.
    single {
        SmartScanViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(),
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
        )
    }
    viewModel { StartSmartScanningViewModel(get(), get(), get(), get(), get()) }
    viewModel { TaskCleanerViewModel(get()) }
    // Every consumer of FlagStore gets this one instance.
    single { FlagStore() }
    viewModel { CongratulationsViewModel(get(), get(), get()) }
}
