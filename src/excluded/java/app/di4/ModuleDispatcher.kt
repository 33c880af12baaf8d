/*
 * Implements a one-argument Kotlin function whose branch is fixed by the constructor's kind, so
 * each instance is a single behaviour created once and invoked later with an untyped argument.
 * Kinds 1, 9, 11, 14 and 19 receive a uw.a_2 and register a batch of types in a set order. Some of
 * those registrations hand new instances of kinds 2 to 8, 12, 13 or 15 to vw.a_2.k, so running one
 * dispatcher creates others. The remaining kinds configure a JsonBuilder, hex-format a byte, test
 * files for image extensions, run animation bookkeeping and convert numbers to and from w.k_2. The
 * only state is the immutable kind, and every branch casts its argument first, so a wrong or null
 * argument throws instead of returning.
 */
package app.di4

import abstracts.GalleryRepository
import abstracts.WaMapRepo
import adsapp.MonetizationApp
import app.analytics4.AppsFlyerCallbacks
import app.analytics4.AppsFlyerListener
import app.analytics4.FontHelper
import app.analytics4.GalleryHolder
import app.analytics4.ImageLoadManager
import app.analytics4.MediaCodecFactory
import app.analytics4.ProfileInstallerCallback
import app.analytics4.StorageStateHolder
import android.app.ActivityManager
import android.hardware.camera2.CameraManager
import android.net.wifi.WifiManager
import android.view.WindowManager
import bindings.AdsBinding
import bindings.AppBinding
import bindings.CacheBinding
import bindings.FileBinding
import bindings.NetworkBinding
import bindings.StorageBinding
import bindings.UiBinding
import app.cleanup.MediaCleanupManager
import com.lanrinor.cleaner.junk.phonecleaner.app.persistant.data.AppDataBase
import com.mobile.monetization.core.models.ad.remote.group.FlatFallbackRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.InstancedRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.PriorityRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.RotationFallbackRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.RotationRemoteAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.group.abs.RemoteAdInfoGroup
import com.mobile.monetization.ui.placement.RefreshMode
import com.mobile.monetization.ui.placement.models.BannerPlacementModel
import com.mobile.monetization.ui.placement.models.NativePlacementModel
import com.mobile.monetization.ui.placement.models.abs.PlacementModel
import app.coroutine3.FileHelperHolder
import app.coroutine3.ImageCompressor
import app.device.ActivityManagerHolder
import app.device.CameraInfo
import device.ContextHolder
import app.device.CpuInfo
import app.device.DisplayHolder
import app.device.ScreenInfoHolder
import app.device.WifiManagerHolder
import device.info.CameraInfoProvider
import device.info.DisplayInfoProvider
import device.info.PhoneInfoProvider
import device.info.ProcessorInfoProvider
import device.info.RamInfoProvider
import device.info.RomInfoProvider
import device.info.WifiInfoProvider
import factories.IndexedFactory
import app.gallery.scan.GalleryRepoWrapperA
import app.gallery.scan.GalleryRepoWrapperB
import app.gallery.scan.GalleryRepoWrapperC
import gallery.GalleryRepoWrapperD
import app.gallery.scan.NavEntryFactory
import app.gallery.scan.TrashImagesUseCase
import app.gallery.scan.TrashUseCase
import app.repository.holder.CompressImageHolder
import app.repository.holder.ReplaceFileHolder
import java.io.File
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import lambdas.DefinitionLambdas
import app.coroutine2.MediaLoader
import app.monetization.MonetizationCallbacks
import monetization.MonetizationContextHolder
import app.monetization.SimilarManualHelper
import app.naming.BusinessNameFormatter
import network.HttpClientFactory
import providers.ProviderLambdas
import app.di4.r_2
import rarelyapps.RarelyAppsRepository
import app.report.DailyReportAppsWorker
import app.report.DefaultSettingsParser
import app.report.RarelyAppsHolder
import app.report.WeeklyReportAppsWorker
import reportapps.ReportAppsHelper
import reportapps.ReportAppsRepository
import repositories.RepositoryLambdas
import sort.SortRepo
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
import storage.AppCacheDao
import app.storage2.AppDao
import app.animation2.p1_2
import app.animation2.w0_2
import prinonex.PrinoNexBundle
import prinonex.PrinoNexRepoHolder
import prinonex.PrinoNexUseCase

/**
 * Single-argument function whose behaviour is selected by [kind]: dependency module
 * registrations, extra binding types for definitions, JSON configuration, a few small
 * value mappings and animation value converters.
 */
class ModuleDispatcher(
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Secondary constructor ignores its TrashImagesRepo argument and always selects kind 22, the
     * image-file test, so it behaves exactly like ModuleDispatcher(22).
     */
    constructor(repo: TrashImagesRepo) : this(22)

    /**
     * The argument's type is never checked before the cast, so each caller must pair a kind with
     * the argument type its branch expects. Kinds 0 to 28 have explicit branches; any other value,
     * including negative ones and 29 and above, falls to the final branch, which expects an
     * o3.f_2.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 only requires a q1.j and returns Unit; any other argument throws at the cast.
        0 -> {
            p1 as q1.j
            Unit
        }
        1 -> {
            // Kind 1 registers device-information types. Each block builds an rw.a_2 from the
            // shared root qualifier, one class, a builder lambda, the Factory kind and an empty
            // list, wraps it in sw.a_2, adds it with module.a and then, for most types, passes the
            // module and wrapper to rw.c_2.
            val module = p1 as uw.a_2
            val rootQualifier = zw.a_2.e
            val factoryKind = rw.b_2.Factory

            // Across all branches of this class the IndexedFactory numbers 0 to 29 each occur
            // exactly once, and so do RepositoryLambdas 0 to 27 and ProviderLambdas 16 to 27.
            val romInfoFactory = sw.a_2(rw.a_2(rootQualifier, RomInfoProvider::class, DefinitionLambdas(29), factoryKind, emptyList()))
            module.a(romInfoFactory)
            // The first seven types here also send rw.c_2's result to vw.a_2.k with their own
            // dispatcher of kinds 2 to 8. RomInfoProvider gets kind 2 and so AppBinding,
            // RamInfoProvider gets kind 3 and so FileBinding, and so on through
            // ProcessorInfoProvider with kind 8 and NetworkBinding.
            vw.a_2.k(rw.c_2(module, romInfoFactory), ModuleDispatcher(2))

            val ramInfoFactory = sw.a_2(rw.a_2(rootQualifier, RamInfoProvider::class, IndexedFactory(0), factoryKind, emptyList()))
            module.a(ramInfoFactory)
            vw.a_2.k(rw.c_2(module, ramInfoFactory), ModuleDispatcher(3))

            val cameraInfoProviderFactory = sw.a_2(rw.a_2(rootQualifier, CameraInfoProvider::class, IndexedFactory(1), factoryKind, emptyList()))
            module.a(cameraInfoProviderFactory)
            vw.a_2.k(rw.c_2(module, cameraInfoProviderFactory), ModuleDispatcher(4))

            val displayInfoFactory = sw.a_2(rw.a_2(rootQualifier, DisplayInfoProvider::class, IndexedFactory(2), factoryKind, emptyList()))
            module.a(displayInfoFactory)
            vw.a_2.k(rw.c_2(module, displayInfoFactory), ModuleDispatcher(5))

            val phoneInfoFactory = sw.a_2(rw.a_2(rootQualifier, PhoneInfoProvider::class, IndexedFactory(3), factoryKind, emptyList()))
            module.a(phoneInfoFactory)
            vw.a_2.k(rw.c_2(module, phoneInfoFactory), ModuleDispatcher(6))

            val wifiInfoFactory = sw.a_2(rw.a_2(rootQualifier, WifiInfoProvider::class, IndexedFactory(4), factoryKind, emptyList()))
            module.a(wifiInfoFactory)
            vw.a_2.k(rw.c_2(module, wifiInfoFactory), ModuleDispatcher(7))

            val processorInfoFactory = sw.a_2(rw.a_2(rootQualifier, ProcessorInfoProvider::class, IndexedFactory(5), factoryKind, emptyList()))
            module.a(processorInfoFactory)
            vw.a_2.k(rw.c_2(module, processorInfoFactory), ModuleDispatcher(8))

            // From CameraInfo through HttpClientFactory each registration stops after rw.c_2, with
            // no vw.a_2.k call and therefore no extra binding class.
            val cameraInfoFactory = sw.a_2(rw.a_2(rootQualifier, CameraInfo::class, IndexedFactory(6), factoryKind, emptyList()))
            module.a(cameraInfoFactory)
            rw.c_2(module, cameraInfoFactory)

            val screenInfoFactory = sw.a_2(rw.a_2(rootQualifier, ScreenInfoHolder::class, IndexedFactory(7), factoryKind, emptyList()))
            module.a(screenInfoFactory)
            rw.c_2(module, screenInfoFactory)

            val displayHolderFactory = sw.a_2(rw.a_2(rootQualifier, DisplayHolder::class, IndexedFactory(8), factoryKind, emptyList()))
            module.a(displayHolderFactory)
            rw.c_2(module, displayHolderFactory)

            val cpuInfoFactory = sw.a_2(rw.a_2(rootQualifier, CpuInfo::class, IndexedFactory(9), factoryKind, emptyList()))
            module.a(cpuInfoFactory)
            rw.c_2(module, cpuInfoFactory)

            val wifiManagerHolderFactory = sw.a_2(rw.a_2(rootQualifier, WifiManagerHolder::class, IndexedFactory(10), factoryKind, emptyList()))
            module.a(wifiManagerHolderFactory)
            rw.c_2(module, wifiManagerHolderFactory)

            val activityManagerHolderFactory = sw.a_2(rw.a_2(rootQualifier, ActivityManagerHolder::class, IndexedFactory(11), factoryKind, emptyList()))
            module.a(activityManagerHolderFactory)
            rw.c_2(module, activityManagerHolderFactory)

            val contextHolderFactory = sw.a_2(rw.a_2(rootQualifier, ContextHolder::class, IndexedFactory(12), factoryKind, emptyList()))
            module.a(contextHolderFactory)
            rw.c_2(module, contextHolderFactory)

            val httpClientFactory = sw.a_2(rw.a_2(rootQualifier, HttpClientFactory::class, IndexedFactory(13), factoryKind, emptyList()))
            module.a(httpClientFactory)
            rw.c_2(module, httpClientFactory)

            // The four platform service classes are only added with module.a; unlike every earlier
            // block in this branch they are never passed to rw.c_2, and their builders come from
            // ProviderLambdas instead of IndexedFactory.
            val activityManagerFactory = sw.a_2(rw.a_2(rootQualifier, ActivityManager::class, ProviderLambdas(19), factoryKind, emptyList()))
            module.a(activityManagerFactory)

            val cameraManagerFactory = sw.a_2(rw.a_2(rootQualifier, CameraManager::class, ProviderLambdas(16), factoryKind, emptyList()))
            module.a(cameraManagerFactory)

            val windowManagerFactory = sw.a_2(rw.a_2(rootQualifier, WindowManager::class, ProviderLambdas(17), factoryKind, emptyList()))
            module.a(windowManagerFactory)

            val wifiManagerFactory = sw.a_2(rw.a_2(rootQualifier, WifiManager::class, ProviderLambdas(18), factoryKind, emptyList()))
            module.a(wifiManagerFactory)
            Unit
        }
        // Kinds 2 to 8 take an rw.a_2, form e plus one binding class with the + operator and pass
        // that to its a. Only kind 1 creates them, one per provider type.
        2 -> (p1 as rw.a_2).run { a(e + AppBinding::class) }
        3 -> (p1 as rw.a_2).run { a(e + FileBinding::class) }
        4 -> (p1 as rw.a_2).run { a(e + StorageBinding::class) }
        5 -> (p1 as rw.a_2).run { a(e + AdsBinding::class) }
        6 -> (p1 as rw.a_2).run { a(e + CacheBinding::class) }
        7 -> (p1 as rw.a_2).run { a(e + UiBinding::class) }
        8 -> (p1 as rw.a_2).run { a(e + NetworkBinding::class) }
        // Kind 9 registers the database and its two DAOs in that order with the Singleton kind.
        9 -> {
            val module = p1 as uw.a_2
            val rootQualifier = zw.a_2.e
            val singletonKind = rw.b_2.Singleton

            // Singleton registrations are wrapped by sw.d_2 with a second argument of 0 rather
            // than by sw.a_2, which the Factory blocks use.
            val dataBaseFactory = sw.d_2(rw.a_2(rootQualifier, AppDataBase::class, IndexedFactory(14), singletonKind, emptyList()), 0)
            module.a(dataBaseFactory)
            rw.c_2(module, dataBaseFactory)

            val appDaoFactory = sw.d_2(rw.a_2(rootQualifier, AppDao::class, IndexedFactory(15), singletonKind, emptyList()), 0)
            module.a(appDaoFactory)
            rw.c_2(module, appDaoFactory)

            val appCacheDaoFactory = sw.d_2(rw.a_2(rootQualifier, AppCacheDao::class, IndexedFactory(16), singletonKind, emptyList()), 0)
            module.a(appCacheDaoFactory)
            rw.c_2(module, appCacheDaoFactory)
            Unit
        }
        // Kind 10 passes a KClass to dx.a_2.a and returns that call's result, unlike the
        // registration kinds, which return Unit.
        10 -> dx.a_2.a(p1 as KClass<*>)
        11 -> {
            val module = p1 as uw.a_2
            val rootQualifier = zw.a_2.e
            val factoryKind = rw.b_2.Factory

            // Kind 11 is the largest batch: file and media repositories, loaders, helpers, use
            // cases and gallery wrappers. Most use the Factory kind with sw.a_2; MediaLoader,
            // StorageStateHolder and GalleryRepoWrapperA and B use Singleton with sw.d_2. Builders
            // alternate between IndexedFactory and RepositoryLambdas.
            val imagesRepoFactory = sw.a_2(rw.a_2(rootQualifier, ImagesRepoImpl::class, IndexedFactory(29), factoryKind, emptyList()))
            module.a(imagesRepoFactory)
            rw.c_2(module, imagesRepoFactory)

            val prefFileRepoFactory = sw.a_2(rw.a_2(rootQualifier, PrefFileRepo::class, RepositoryLambdas(10), factoryKind, emptyList()))
            module.a(prefFileRepoFactory)
            rw.c_2(module, prefFileRepoFactory)

            val audiosRepoFactory = sw.a_2(rw.a_2(rootQualifier, AudiosRepoImpl::class, RepositoryLambdas(15), factoryKind, emptyList()))
            module.a(audiosRepoFactory)
            rw.c_2(module, audiosRepoFactory)

            val documentsRepoFactory = sw.a_2(rw.a_2(rootQualifier, DocumentsRepoImpl::class, RepositoryLambdas(16), factoryKind, emptyList()))
            module.a(documentsRepoFactory)
            rw.c_2(module, documentsRepoFactory)

            val junkRepoFactory = sw.a_2(rw.a_2(rootQualifier, JunkRepoImpl::class, RepositoryLambdas(17), factoryKind, emptyList()))
            module.a(junkRepoFactory)
            rw.c_2(module, junkRepoFactory)

            val cacheRepoFactory = sw.a_2(rw.a_2(rootQualifier, CacheRepoImpl::class, RepositoryLambdas(18), factoryKind, emptyList()))
            module.a(cacheRepoFactory)
            rw.c_2(module, cacheRepoFactory)

            val apkRepoFactory = sw.a_2(rw.a_2(rootQualifier, ApkRepoImpl::class, RepositoryLambdas(19), factoryKind, emptyList()))
            module.a(apkRepoFactory)
            rw.c_2(module, apkRepoFactory)

            val adCacheRepoFactory = sw.a_2(rw.a_2(rootQualifier, AdCacheRepoImpl::class, RepositoryLambdas(20), factoryKind, emptyList()))
            module.a(adCacheRepoFactory)
            rw.c_2(module, adCacheRepoFactory)

            val emptyFolderFactory = sw.a_2(rw.a_2(rootQualifier, EmptyFolderImpl::class, RepositoryLambdas(21), factoryKind, emptyList()))
            module.a(emptyFolderFactory)
            rw.c_2(module, emptyFolderFactory)

            val imageFileRepoFactory = sw.a_2(rw.a_2(rootQualifier, ImageFileRepo::class, IndexedFactory(19), factoryKind, emptyList()))
            module.a(imageFileRepoFactory)
            rw.c_2(module, imageFileRepoFactory)

            val mediaStoreRepoFactory = sw.a_2(rw.a_2(rootQualifier, MediaStoreRepo::class, IndexedFactory(20), factoryKind, emptyList()))
            module.a(mediaStoreRepoFactory)
            rw.c_2(module, mediaStoreRepoFactory)

            val trashImagesRepoFactory = sw.a_2(rw.a_2(rootQualifier, TrashImagesRepo::class, IndexedFactory(21), factoryKind, emptyList()))
            module.a(trashImagesRepoFactory)
            rw.c_2(module, trashImagesRepoFactory)

            val fileStoreRepoFactory = sw.a_2(rw.a_2(rootQualifier, FileStoreRepo::class, IndexedFactory(22), factoryKind, emptyList()))
            module.a(fileStoreRepoFactory)
            rw.c_2(module, fileStoreRepoFactory)

            val repoRouterFactory = sw.a_2(rw.a_2(rootQualifier, RepoRouter::class, IndexedFactory(17), factoryKind, emptyList()))
            module.a(repoRouterFactory)
            // RepoRouter is paired with kind 12, which adds GalleryRepository::class; it is the
            // only registration in this batch that receives that class.
            vw.a_2.k(rw.c_2(module, repoRouterFactory), ModuleDispatcher(12))

            // Declared here because MediaLoader is the first Singleton registration in this
            // branch; the later Singleton blocks reuse the same value.
            val singletonKind = rw.b_2.Singleton
            val mediaLoaderFactory = sw.d_2(rw.a_2(rootQualifier, MediaLoader::class, RepositoryLambdas(22), singletonKind, emptyList()), 0)
            module.a(mediaLoaderFactory)
            rw.c_2(module, mediaLoaderFactory)

            val profileInstallerFactory = sw.a_2(rw.a_2(rootQualifier, ProfileInstallerCallback::class, IndexedFactory(23), factoryKind, emptyList()))
            module.a(profileInstallerFactory)
            rw.c_2(module, profileInstallerFactory)

            val imageLoadManagerFactory = sw.a_2(rw.a_2(rootQualifier, ImageLoadManager::class, IndexedFactory(24), factoryKind, emptyList()))
            module.a(imageLoadManagerFactory)
            rw.c_2(module, imageLoadManagerFactory)

            val mediaCodecFactory = sw.a_2(rw.a_2(rootQualifier, MediaCodecFactory::class, IndexedFactory(25), factoryKind, emptyList()))
            module.a(mediaCodecFactory)
            rw.c_2(module, mediaCodecFactory)

            val appsFlyerListenerFactory = sw.a_2(rw.a_2(rootQualifier, AppsFlyerListener::class, IndexedFactory(26), factoryKind, emptyList()))
            module.a(appsFlyerListenerFactory)
            rw.c_2(module, appsFlyerListenerFactory)

            val appsFlyerCallbacksFactory = sw.a_2(rw.a_2(rootQualifier, AppsFlyerCallbacks::class, IndexedFactory(27), factoryKind, emptyList()))
            module.a(appsFlyerCallbacksFactory)
            rw.c_2(module, appsFlyerCallbacksFactory)

            val fontHelperFactory = sw.a_2(rw.a_2(rootQualifier, FontHelper::class, IndexedFactory(28), factoryKind, emptyList()))
            module.a(fontHelperFactory)
            rw.c_2(module, fontHelperFactory)

            val sortRepoFactory = sw.a_2(rw.a_2(rootQualifier, SortRepo::class, RepositoryLambdas(0), factoryKind, emptyList()))
            module.a(sortRepoFactory)
            rw.c_2(module, sortRepoFactory)

            val nameFormatterFactory = sw.a_2(rw.a_2(rootQualifier, BusinessNameFormatter::class, IndexedFactory(18), factoryKind, emptyList()))
            module.a(nameFormatterFactory)
            // BusinessNameFormatter is paired with kind 13, which adds WaMapRepo::class, the
            // second and last dispatcher handed out by kind 11.
            vw.a_2.k(rw.c_2(module, nameFormatterFactory), ModuleDispatcher(13))

            val prinoNexRepoHolderFactory = sw.a_2(rw.a_2(rootQualifier, PrinoNexRepoHolder::class, RepositoryLambdas(1), factoryKind, emptyList()))
            module.a(prinoNexRepoHolderFactory)
            rw.c_2(module, prinoNexRepoHolderFactory)

            val prinoNexUseCaseFactory = sw.a_2(rw.a_2(rootQualifier, PrinoNexUseCase::class, RepositoryLambdas(2), factoryKind, emptyList()))
            module.a(prinoNexUseCaseFactory)
            // From PrinoNexUseCase to the end of this branch every block still calls vw.a_2.k but
            // passes null instead of a dispatcher, unlike RepoRouter and BusinessNameFormatter;
            // PrinoNexRepoHolder just above stops at rw.c_2.
            vw.a_2.k(rw.c_2(module, prinoNexUseCaseFactory), null)

            val prinoNexBundleFactory = sw.a_2(rw.a_2(rootQualifier, PrinoNexBundle::class, RepositoryLambdas(3), factoryKind, emptyList()))
            module.a(prinoNexBundleFactory)
            vw.a_2.k(rw.c_2(module, prinoNexBundleFactory), null)

            val mediaCleanupFactory = sw.a_2(rw.a_2(rootQualifier, MediaCleanupManager::class, RepositoryLambdas(4), factoryKind, emptyList()))
            module.a(mediaCleanupFactory)
            vw.a_2.k(rw.c_2(module, mediaCleanupFactory), null)

            val monetizationContextFactory = sw.a_2(rw.a_2(rootQualifier, MonetizationContextHolder::class, RepositoryLambdas(5), factoryKind, emptyList()))
            module.a(monetizationContextFactory)
            vw.a_2.k(rw.c_2(module, monetizationContextFactory), null)

            val similarManualFactory = sw.a_2(rw.a_2(rootQualifier, SimilarManualHelper::class, RepositoryLambdas(6), factoryKind, emptyList()))
            module.a(similarManualFactory)
            vw.a_2.k(rw.c_2(module, similarManualFactory), null)

            val trashUseCaseFactory = sw.a_2(rw.a_2(rootQualifier, TrashUseCase::class, RepositoryLambdas(7), factoryKind, emptyList()))
            module.a(trashUseCaseFactory)
            vw.a_2.k(rw.c_2(module, trashUseCaseFactory), null)

            val trashImagesUseCaseFactory = sw.a_2(rw.a_2(rootQualifier, TrashImagesUseCase::class, RepositoryLambdas(8), factoryKind, emptyList()))
            module.a(trashImagesUseCaseFactory)
            vw.a_2.k(rw.c_2(module, trashImagesUseCaseFactory), null)

            val monetizationCallbacksFactory = sw.a_2(rw.a_2(rootQualifier, MonetizationCallbacks::class, RepositoryLambdas(9), factoryKind, emptyList()))
            module.a(monetizationCallbacksFactory)
            vw.a_2.k(rw.c_2(module, monetizationCallbacksFactory), null)

            val galleryWrapperCFactory = sw.a_2(rw.a_2(rootQualifier, GalleryRepoWrapperC::class, RepositoryLambdas(11), factoryKind, emptyList()))
            module.a(galleryWrapperCFactory)
            vw.a_2.k(rw.c_2(module, galleryWrapperCFactory), null)

            val galleryWrapperDFactory = sw.a_2(rw.a_2(rootQualifier, GalleryRepoWrapperD::class, RepositoryLambdas(12), factoryKind, emptyList()))
            module.a(galleryWrapperDFactory)
            vw.a_2.k(rw.c_2(module, galleryWrapperDFactory), null)

            val navEntryFactory = sw.a_2(rw.a_2(rootQualifier, NavEntryFactory::class, RepositoryLambdas(13), factoryKind, emptyList()))
            module.a(navEntryFactory)
            vw.a_2.k(rw.c_2(module, navEntryFactory), null)

            // StorageStateHolder and GalleryRepoWrapperA and B call sw.d_2 with one argument,
            // while MediaLoader above and the kind 9 blocks also pass 0.
            val storageStateFactory = sw.d_2(rw.a_2(rootQualifier, StorageStateHolder::class, RepositoryLambdas(23), singletonKind, emptyList()))
            module.a(storageStateFactory)
            vw.a_2.k(rw.c_2(module, storageStateFactory), null)

            val galleryHolderFactory = sw.a_2(rw.a_2(rootQualifier, GalleryHolder::class, RepositoryLambdas(14), factoryKind, emptyList()))
            module.a(galleryHolderFactory)
            vw.a_2.k(rw.c_2(module, galleryHolderFactory), null)

            val galleryWrapperAFactory = sw.d_2(rw.a_2(rootQualifier, GalleryRepoWrapperA::class, RepositoryLambdas(24), singletonKind, emptyList()))
            module.a(galleryWrapperAFactory)
            vw.a_2.k(rw.c_2(module, galleryWrapperAFactory), null)

            val galleryWrapperBFactory = sw.d_2(rw.a_2(rootQualifier, GalleryRepoWrapperB::class, RepositoryLambdas(25), singletonKind, emptyList()))
            module.a(galleryWrapperBFactory)
            vw.a_2.k(rw.c_2(module, galleryWrapperBFactory), null)
            Unit
        }
        // Kinds 12, 13 and 15 follow the pattern of kinds 2 to 8, adding GalleryRepository,
        // WaMapRepo or RarelyAppsRepository to e before calling a.
        12 -> (p1 as rw.a_2).run { a(e + GalleryRepository::class) }
        13 -> (p1 as rw.a_2).run { a(e + WaMapRepo::class) }
        // Kind 14 registers the app-report types with the Factory kind.
        14 -> {
            val module = p1 as uw.a_2
            val rootQualifier = zw.a_2.e
            val factoryKind = rw.b_2.Factory

            // The repository, the daily and weekly workers and the settings parser are only added
            // with module.a and never passed to rw.c_2.
            val reportAppsRepoFactory = sw.a_2(rw.a_2(rootQualifier, ReportAppsRepository::class, ProviderLambdas(20), factoryKind, emptyList()))
            module.a(reportAppsRepoFactory)

            val dailyWorkerFactory = sw.a_2(rw.a_2(rootQualifier, DailyReportAppsWorker::class, ProviderLambdas(21), factoryKind, emptyList()))
            module.a(dailyWorkerFactory)

            val weeklyWorkerFactory = sw.a_2(rw.a_2(rootQualifier, WeeklyReportAppsWorker::class, ProviderLambdas(22), factoryKind, emptyList()))
            module.a(weeklyWorkerFactory)

            val settingsParserFactory = sw.a_2(rw.a_2(rootQualifier, DefaultSettingsParser::class, ProviderLambdas(23), factoryKind, emptyList()))
            module.a(settingsParserFactory)

            // RarelyAppsHolder goes through rw.c_2 but receives no dispatcher, while
            // ReportAppsHelper below gets kind 15 and so RarelyAppsRepository::class.
            val rarelyAppsHolderFactory = sw.a_2(rw.a_2(rootQualifier, RarelyAppsHolder::class, RepositoryLambdas(27), factoryKind, emptyList()))
            module.a(rarelyAppsHolderFactory)
            rw.c_2(module, rarelyAppsHolderFactory)

            val reportAppsHelperFactory = sw.a_2(rw.a_2(rootQualifier, ReportAppsHelper::class, RepositoryLambdas(26), factoryKind, emptyList()))
            module.a(reportAppsHelperFactory)
            vw.a_2.k(rw.c_2(module, reportAppsHelperFactory), ModuleDispatcher(15))
            Unit
        }
        15 -> (p1 as rw.a_2).run { a(e + RarelyAppsRepository::class) }
        // Kind 16 formats one byte as two lowercase hex digits. The formatter treats a negative
        // Byte as unsigned for %x, so -1 gives "ff", 10 gives "0a" and 255 cannot occur; the 02
        // width pads single digits with a leading zero.
        16 -> "%02x".format(p1 as Byte)
        // Kind 17 edits the given JsonBuilder in place and returns Unit, so it fits as the
        // configuration block of a Json builder.
        17 -> {
            (p1 as JsonBuilder).apply {
                // Properties with no matching field are skipped rather than failing decoding, so
                // remote configuration with extra fields still parses.
                ignoreUnknownKeys = true
                // Lenient mode makes the parser accept input strict JSON rejects, such as unquoted
                // string values.
                isLenient = true
                // For every polymorphic base registered below, the JSON property named type
                // selects which subclass serializer decodes the object.
                classDiscriminator = "type"
                serializersModule = SerializersModule {
                    // Remote ad groups decode as one of the five listed group classes; no default
                    // deserializer is set in this block, so a type value that no registered
                    // subclass matches makes decoding of that group fail.
                    polymorphic(RemoteAdInfoGroup::class) {
                        subclass(
                            FlatFallbackRemoteAdInfoGroup::class,
                            FlatFallbackRemoteAdInfoGroup.serializer()
                        )
                        subclass(
                            InstancedRemoteAdInfoGroup::class,
                            InstancedRemoteAdInfoGroup.serializer()
                        )
                        subclass(
                            PriorityRemoteAdInfoGroup::class,
                            PriorityRemoteAdInfoGroup.serializer()
                        )
                        subclass(
                            RotationFallbackRemoteAdInfoGroup::class,
                            RotationFallbackRemoteAdInfoGroup.serializer()
                        )
                        subclass(
                            RotationRemoteAdInfoGroup::class,
                            RotationRemoteAdInfoGroup.serializer()
                        )
                    }
                    // Placements decode as native or banner models, chosen by the same type
                    // property.
                    polymorphic(PlacementModel::class) {
                        subclass(NativePlacementModel::class, NativePlacementModel.serializer())
                        subclass(BannerPlacementModel::class, BannerPlacementModel.serializer())
                    }
                    // RefreshMode accepts the four listed variants; each needs its entry here to
                    // be selectable by type.
                    polymorphic(RefreshMode::class) {
                        subclass(RefreshMode.None::class, RefreshMode.None.serializer())
                        subclass(
                            RefreshMode.RefreshOnAction::class,
                            RefreshMode.RefreshOnAction.serializer()
                        )
                        subclass(
                            RefreshMode.RefreshOnResume::class,
                            RefreshMode.RefreshOnResume.serializer()
                        )
                        subclass(
                            RefreshMode.RefreshOnInterval::class,
                            RefreshMode.RefreshOnInterval.serializer()
                        )
                    }

                    // The ads configuration is read once, when this builder runs, and each ads
                    // module's serialization module is merged into the same SerializersModule. Ad
                    // types from modules added to the configuration later are not picked up by
                    // this Json instance.
                    val monetizationApp = MonetizationApp.instance

                    // Each ads module contributes its own serializers.
                    monetizationApp.adsConfig.modules
                        .map { it.serialization.module }
                        .forEach { module ->
                            include(module)
                        }
                }
            }
            Unit
        }
        // Kind 18 requires a String and returns true whatever its content.
        18 -> {
            p1 as String
            true
        }
        // Kind 19 registers image compression and file-replacement holders with ProviderLambdas 24
        // to 27, adding each with module.a only; none of them goes through rw.c_2.
        19 -> {
            val module = p1 as uw.a_2
            val rootQualifier = zw.a_2.e
            val factoryKind = rw.b_2.Factory

            val imageCompressorFactory = sw.a_2(rw.a_2(rootQualifier, ImageCompressor::class, ProviderLambdas(24), factoryKind, emptyList()))
            module.a(imageCompressorFactory)

            val compressImageHolderFactory = sw.a_2(rw.a_2(rootQualifier, CompressImageHolder::class, ProviderLambdas(25), factoryKind, emptyList()))
            module.a(compressImageHolderFactory)

            val fileHelperHolderFactory = sw.a_2(rw.a_2(rootQualifier, FileHelperHolder::class, ProviderLambdas(26), factoryKind, emptyList()))
            module.a(fileHelperHolderFactory)

            val replaceFileHolderFactory = sw.a_2(rw.a_2(rootQualifier, ReplaceFileHolder::class, ProviderLambdas(27), factoryKind, emptyList()))
            module.a(replaceFileHolderFactory)
            Unit
        }
        // Kind 20 only requires a Boolean and returns Unit.
        20 -> {
            p1 as Boolean
            Unit
        }
        // Kind 21 ignores the string's value and always returns the same selection clause; its
        // single ? placeholder means the query using it must supply exactly one selection
        // argument.
        21 -> {
            p1 as String
            "mime_type = ?"
        }
        // Kind 22 accepts only existing regular files whose name ends with a dot and one of eight
        // extensions. "IMG.JPEG" passes, a directory named "a.png" fails isFile, a missing file
        // fails, and "a.jpg.zip" fails because only the final suffix is compared.
        22 -> {
            val file = p1 as File
            // The extension list is rebuilt on every call, and lowercase() is locale-independent,
            // so the match does not vary with the device language.
            file.isFile && listOf(
                "jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "tiff"
            ).any { ext ->
                file.name.lowercase().endsWith(".$ext")
            }
        }
        // Kind 23 only requires a w.h_2 and returns Unit.
        23 -> {
            p1 as w.h_2
            Unit
        }
        // Kind 24 runs the given no-argument function once and discards its result; any exception
        // it throws propagates to the caller.
        24 -> {
            (p1 as Function0<*>).invoke()
            Unit
        }
        // Kind 25 reruns a computation on a w0_2 and reacts only if state.f changed. The object
        // behind p1_2.b is created on first access through Lazy.value, and its d then receives the
        // state, p1_2.a and state.g.
        25 -> {
            val state = p1 as w0_2
            // Captured before d runs so it can be compared with the value d leaves in state.f.
            val previousDuration = state.f
            ((p1_2.b as Lazy<*>).value as r_2).d(state, p1_2.a, state.g)
            // Read after d; the branches below depend only on whether it differs from the earlier
            // value and whether it is zero.
            val newDuration = state.f
            // When the total duration changed, restart or adjust the running animation.
            if (previousDuration != newDuration) {
                // n decides the path: when present it is adjusted or replaced, and when absent a
                // new start is considered only for a non-zero value.
                val animation = state.n
                if (animation != null) {
                    // When n.a already exceeds the new value, state.s() is called and n is not
                    // touched; otherwise n takes the new value.
                    if (animation.a > newDuration) {
                        state.s()
                    } else {
                        animation.g = newDuration
                        // n.h is recomputed only when n.b is null; otherwise it keeps its current
                        // value.
                        if (animation.b == null) {
                            // The remaining fraction 1 minus n.e.a(0f) is scaled by the new
                            // state.f and passed to ru.c_2.c. For example, with n.e.a(0f)
                            // returning 0.25 and state.f equal to 1000, the argument is 750.0.
                            animation.h = ru.c_2.c((1.0 - animation.e.a(0f)) * state.f)
                        }
                    }
                } else if (newDuration != 0L) {
                    // With no n and a non-zero new value state.w() is called; a change to 0 with
                    // no n does nothing.
                    state.w()
                }
            }
            Unit
        }
        // Kind 26 wraps a Float in w.k_2 unchanged.
        26 -> w.k_2(p1 as Float)
        // Kind 27 converts the Int to Float first, so 3 becomes 3.0f, but values above 2^24 can
        // lose precision: 16777217 becomes 16777216.0f.
        27 -> w.k_2((p1 as Int).toFloat())
        // Kind 28 reads a back and converts it with toInt(); for a floating value this truncates
        // toward zero, so 2.9 gives 2 and -2.9 gives -2.
        28 -> (p1 as w.k_2).a.toInt()
        else -> w.k_2((p1 as o3.f_2).a)
    }
}
