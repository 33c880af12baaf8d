/*
 * Builds one object of the dependency graph for each integer index, in the shape of a Koin
 * definition lambda that takes a Scope and a ParametersHolder. Each instance fixes its index when
 * it is constructed. invoke switches on that index, resolves the constructor's dependencies from
 * the given Scope with get, and returns the new object as Any. Several cases consume types that
 * other indexes produce, such as MediaLoader, PrinoNexUseCase and ImageLoaderConfig, so those
 * types must be resolvable in the same scope. The ParametersHolder is never read, and every index
 * outside 0 to 28 builds an ImageLoaderConfig.
 */
package di.modules

import android.content.Context
import app.report.RarelyAppsHolder
import cleaner.CleanerPreferences
import app.cleanup.MediaCleanupManager
import concurrency.AppScope
import app.animation.FileManager
import app.gallery.scan.GalleryRepoWrapperA
import app.gallery.scan.GalleryRepoWrapperB
import app.gallery.scan.GalleryRepoWrapperC
import app.gallery.scan.NavEntryFactory
import gallery.ScanResultsRepo
import app.gallery.scan.TrashImagesUseCase
import app.gallery.scan.TrashUseCase
import imageloading.ImageLoader
import imageloading.ImageLoaderConfig
import imageloading.ImageLoaderFactory
import app.coroutine2.MediaLoader
import app.monetization.ContextHolder
import app.monetization.MonetizationCallbacks
import app.monetization.SimilarManualHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rarelyapps.RarelyAppsRepository
import reportapps.ReportAppsDataSource
import reportapps.ReportAppsRepository
import repository.GalleryRepository
import repository.WaMapRepository
import sort.SortRepository
import app.analytics4.GalleryHolder
import app.analytics4.StorageStateHolder
import app.sorting.AdCacheRepoImpl
import app.sorting.ApkRepoImpl
import app.sorting.AudiosRepoImpl
import app.sorting.CacheRepoImpl
import app.sorting.DocumentsRepoImpl
import app.sorting.EmptyFolderImpl
import app.sorting.JunkRepoImpl
import app.sorting.PrefFileRepo
import prinonex.PrinoNexBundle
import prinonex.PrinoNexRepoHolder
import prinonex.PrinoNexUseCase

/**
 * The index selects the case in invoke, so one factory instance always builds the same type. For
 * example, DefinitionFactory(22) yields a MediaLoader on every call.
 */
public class DefinitionFactory(public val index: Int) :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * p1 supplies every dependency. If a requested type has no definition in that scope, Koin's
     * get throws and nothing is returned.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Each case returns directly, so only an index that matches none of them reaches the code
        // after the when.
        when (index) {
            0 -> {
                return SortRepository()
            }

            1 -> {
                val it = p1.get<WaMapRepository>()
                return PrinoNexRepoHolder(repo = it)
            }

            2 -> {
                val it = p1.get<WaMapRepository>()
                return PrinoNexUseCase(repo = it)
            }

            // This case needs the types made at indexes 2, 1 and 0. They are resolved in argument
            // order, so PrinoNexUseCase is fetched before the holder and the SortRepository.
            3 -> {
                val it = p1.get<PrinoNexUseCase>()
                return PrinoNexBundle(
                    useCase = it,
                    holder = p1.get<PrinoNexRepoHolder>(),
                    sortRepository = p1.get<SortRepository>(),
                )
            }

            // MediaLoader comes from index 22, ContextHolder from index 5 and SimilarManualHelper
            // from index 6, so all three must be resolvable in the scope for this case to succeed.
            4 -> {
                val it = p1.get<MediaLoader>()
                return MediaCleanupManager(
                    loader = it,
                    contextHolder = p1.get<ContextHolder>(),
                    similarHelper = p1.get<SimilarManualHelper>(),
                )
            }

            // Wraps the Android Context resolved from the scope, which must itself be defined
            // there.
            5 -> {
                val it = p1.get<Context>()
                return ContextHolder(context = it)
            }

            6 -> {
                return SimilarManualHelper()
            }

            7 -> {
                val it = p1.get<GalleryRepository>()
                return TrashUseCase(repo = it)
            }

            8 -> {
                val it = p1.get<GalleryRepository>()
                return TrashImagesUseCase(repo = it)
            }

            9 -> {
                return MonetizationCallbacks()
            }

            // Indexes 15, 16 and 19 also take the Context, CleanerPreferences and FileManager
            // trio. Indexes 17, 18, 20 and 21 take only the Context and FileManager.
            10 -> {
                val it = p1.get<Context>()
                return PrefFileRepo(
                    context = it,
                    prefs = p1.get<CleanerPreferences>(),
                    fileManager = p1.get<FileManager>(),
                )
            }

            // Indexes 7, 8, 11, 14, 24 and 25 each pass the scope's GalleryRepository into a
            // single-argument constructor.
            11 -> {
                val it = p1.get<GalleryRepository>()
                return GalleryRepoWrapperC(repository = it)
            }

            12 -> {
                val it = p1.get<GalleryRepository>()
                return ScanResultsRepo()
            }

            13 -> {
                val it = p1.get<GalleryRepository>()
                return NavEntryFactory()
            }

            14 -> {
                val it = p1.get<GalleryRepository>()
                return GalleryHolder(repo = it)
            }

            15 -> {
                val it = p1.get<Context>()
                return AudiosRepoImpl(
                    context = it,
                    prefs = p1.get<CleanerPreferences>(),
                    fileManager = p1.get<FileManager>(),
                )
            }

            16 -> {
                val it = p1.get<Context>()
                return DocumentsRepoImpl(
                    context = it,
                    prefs = p1.get<CleanerPreferences>(),
                    fileManager = p1.get<FileManager>(),
                )
            }

            17 -> {
                val it = p1.get<Context>()
                return JunkRepoImpl(
                    context = it,
                    fileManager = p1.get<FileManager>(),
                )
            }

            18 -> {
                val it = p1.get<Context>()
                return CacheRepoImpl(
                    context = it,
                    fileManager = p1.get<FileManager>(),
                )
            }

            19 -> {
                val it = p1.get<Context>()
                return ApkRepoImpl(
                    context = it,
                    prefs = p1.get<CleanerPreferences>(),
                    fileManager = p1.get<FileManager>(),
                )
            }

            20 -> {
                val it = p1.get<Context>()
                return AdCacheRepoImpl(
                    context = it,
                    fileManager = p1.get<FileManager>(),
                )
            }

            21 -> {
                val it = p1.get<Context>()
                return EmptyFolderImpl(
                    context = it,
                    fileManager = p1.get<FileManager>(),
                )
            }

            // Indexes 4 and 23 consume this MediaLoader through the scope. Besides the repository,
            // it takes the scope's AppScope and CleanerPreferences.
            22 -> {
                val it = p1.get<GalleryRepository>()
                return MediaLoader(
                    repo = it,
                    appScope = p1.get<AppScope>(),
                    prefs = p1.get<CleanerPreferences>(),
                )
            }

            23 -> {
                val it = p1.get<MediaLoader>()
                return StorageStateHolder(loader = it)
            }

            24 -> {
                val it = p1.get<GalleryRepository>()
                return GalleryRepoWrapperA(repo = it)
            }

            25 -> {
                val it = p1.get<GalleryRepository>()
                return GalleryRepoWrapperB(repository = it)
            }

            26 -> {
                val it = p1.get<Context>()
                return ReportAppsDataSource(context = it)
            }
            // Combines two repositories resolved separately, with ReportAppsRepository fetched
            // before RarelyAppsRepository.
            27 -> {
                val it = p1.get<ReportAppsRepository>()
                return RarelyAppsHolder(
                    reportRepository = it,
                    rarelyRepository = p1.get<RarelyAppsRepository>(),
                )
            }
            // Depends on the scope's ImageLoader and on ImageLoaderConfig, which this factory
            // builds in its fallback branch.
            28->{
                val it = p1.get<ImageLoader>()
                return ImageLoaderFactory(
                    imageLoader = it,
                    imageLoaderConfig = p1.get<ImageLoaderConfig>(),
                )
            }
        }
        // This fallback branch is reached for index 29 or higher and for negative indexes. For
        // example, DefinitionFactory(-1) and DefinitionFactory(40) both return an
        // ImageLoaderConfig.
        val it = p1.get<Context>()
        return ImageLoaderConfig(context = it)
    }
}
