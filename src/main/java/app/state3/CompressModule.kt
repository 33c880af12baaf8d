/*
 * Declares a Koin module. It provides one GalleryRepository, built as a RepoRouter over thirteen
 * repositories, plus shared loaders and holders for the compressor and file replacer. It also
 * declares four ViewModels that Koin creates per ViewModel owner. Most constructor arguments come
 * from get(), so the beans they need must be defined in a loaded module.
 */
package app.state3

import app.analytics4.ImageLoadManager
import app.analytics4.StorageStateHolder
import app.compress.CompressViewModel
import app.coroutine2.MediaLoader
import app.coroutine3.FileHelperHolder
import app.coroutine3.ImageCompressor
import app.device.ContextHolder
import app.imagepreview.ImagePreviewViewModel
import app.photo.compressor.PhotoCompressorViewModel
import app.preview2.PreviewImageViewModel
import app.repository.GalleryRepository
import app.repository.holder.CompressImageHolder
import app.repository.holder.ReplaceFileHolder
import app.sorting.AdCacheRepoImpl
import app.sorting.ApkRepoImpl
import app.sorting.AudiosRepoImpl
import app.sorting.CacheRepoImpl
import app.sorting.DocumentsRepoImpl
import app.sorting.EmptyFolderImpl
import app.sorting.FileStoreRepo
import app.sorting.ImageFileRepo
import app.sorting.ImagesRepoImpl
import app.sorting.JunkRepoImpl
import app.sorting.MediaStoreRepo
import app.sorting.PrefFileRepo
import app.sorting.RepoRouter
import app.sorting.TrashImagesRepo
import app.tasks2.CompressPhotoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The photo compressor and preview beans (StateHolder's module): the gallery repository, the
 * shared media loader, preview and compressor state as singletons, and their ViewModels.
 */
val compressModule = module {
    // Bound to the GalleryRepository type, so get() for that interface returns the router. The
    // router's arguments are positional, so reordering them changes which repository fills each
    // slot.
    single<GalleryRepository> {
        val context = androidContext()
        RepoRouter(
            ImagesRepoImpl(context, get(), get()), PrefFileRepo(context), AudiosRepoImpl(context, get(), get()),
            DocumentsRepoImpl(context, get(), get()), JunkRepoImpl(context, get()), CacheRepoImpl(context, get()),
            EmptyFolderImpl(context, get()), ImageFileRepo(context), ApkRepoImpl(context, get(), get()),
            MediaStoreRepo(context, get()), FileStoreRepo(context, get()), AdCacheRepoImpl(context, get()),
            TrashImagesRepo(context, get())
        )
    }
    // Each loader gets its own SupervisorJob scope on Dispatchers.IO, so one failed child
    // coroutine does not cancel its siblings. Being singletons, these scopes live as long as the
    // Koin container.
    single { MediaLoader(get(), CoroutineScope(SupervisorJob() + Dispatchers.IO), get()) }
    single { ImageLoadManager(get(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single { StorageStateHolder(get()) }
    single { ContextHolder(androidContext()) }
    single { CompressImageHolder(ImageCompressor(androidContext())) }
    single { ReplaceFileHolder(FileHelperHolder(get())) }
    // Declared with single rather than viewModel, so every injection point shares one
    // CompressViewModel that is not tied to any ViewModelStore.
    single { CompressViewModel(get(), get(), get()) }
    viewModel { PhotoCompressorViewModel(get(), get(), get(), get()) }
    viewModel { ImagePreviewViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { CompressPhotoViewModel(get(), get(), get()) }
    viewModel { PreviewImageViewModel(get()) }
}
