/*
 * Builds one object per call, choosing what to build by the integer kind fixed at construction, so
 * instances differ only in that number, across twenty-nine numbered branches and a catch-all.
 * Invoking it runs a when over kind. Each branch passes class literals to p1.a, casts each result
 * to the expected type and feeds them into a constructor, fetching them left to right in argument
 * order. Several branches request types that other kinds here construct, such as
 * BatteryInfoUseCase, ProgressViewModel, FlagStore, CompressViewModel and CongratulationsUseCase.
 * The result is typed Any?, so callers must cast it back to the type their kind produces.
 */
package app.di7

import feedback.AboutViewModel
import app.monetization.handler.ActivityHolder
import android.content.Context
import android.media.AudioManager
import app.ui.card.AppContextHolder
import app.audio.AudioContextHolder
import battery.BatteryInfoViewModel
import app.notifications.blocked.BlockedNotificationsViewModel
import app.tasks2.CompressPhotoViewModel
import app.photo.compressor.PhotoCompressorViewModel
import app.congratulations.CongratulationsViewModel
import usecase.BatteryInfoUseCase
import usecase.LocalRepository
import app.jalnerel.JalneRelViewModel
import app.compress.CompressViewModel
import app.compress.CongratulationsState
import app.compress.CongratulationsUseCase
import app.compress.DeviceInfoViewModel
import app.compress.FlagStore
import app.compress.OptimizeViewModel
import app.compress.ProgressViewModel
import coroutines.SearchEngine
import coroutines.SearchQuery
import app.state.privacy.EqualizerViewModel
import app.animation.ContextHolder
import app.animation.FileManager
import history.HistoryTracker
import app.flow.HomeViewModel
import imageloader.ImageLoader
import app.imagepreview.ImagePreviewViewModel
import app.repository.holder.CompressImageHolder
import app.repository.holder.ReplaceFileHolder
import app.settings.language.LanguageViewModel
import app.cleanup.MediaCleanupManager
import network.HttpClientFactory
import notification.blocker.NotificationBlockerViewModel
import app.ui2.PackageInfoHelper
import player.PlayerArgs
import cleaner.CleanerPreferences
import app.ads.PreviewImageViewModel
import app.state2.QueueViewModel
import repository.SearchRepository
import app.usage.SearchViewModel
import app.settings.SettingsViewModel
import app.navigation2.SplashViewModel
import app.appmanager.StateHolder
import app.analytics4.ImageLoadManager
import app.analytics4.StorageStateHolder
import app.sync.RepoHolder
import app.sync.SyncController
import app.gallery.scan.TrashUseCase

/**
 * Creates the dependency selected by [kind] from the given scope.
 */
class DefinitionFactory(
    @JvmField val kind: Int,
) : Function2<bx.a_2, xw.a_2, Any?> {
    /**
     * Holds no state besides kind, so repeated calls with the same kind run the same branch again;
     * nothing is cached here. If p1.a returns null or an object of another type, the as cast
     * throws and the constructor is never reached.
     */
    override operator fun invoke(p1: bx.a_2, p2: xw.a_2): Any? {
        // kind is matched exactly: for example kind 3 builds a DeviceInfoViewModel, while 29, 100
        // or -1 all fall through to the else branch at the end.
        return when (kind) {
            0 -> {
                // The first dependency is bound to it before the constructor call; in
                // multi-argument branches the remaining ones are fetched inside the argument list,
                // after it.
                val it = p1.a(Context::class) as Context
                ImageLoader(it)
            }
            1 -> {
                val it = p1.a(SearchRepository::class) as SearchRepository
                BatteryInfoUseCase(it)
            }
            2 -> {
                val it = p1.a(SearchRepository::class) as SearchRepository
                LocalRepository()
            }
            3 -> {
                val it = p1.a(Context::class) as Context
                // Lookups run in the order Context, HttpClientFactory, BatteryInfoViewModel,
                // matching the constructor's parameter order; a failing cast on any of them stops
                // construction.
                DeviceInfoViewModel(
                    it,
                    p1.a(HttpClientFactory::class) as HttpClientFactory,
                    p1.a(BatteryInfoViewModel::class) as BatteryInfoViewModel
                )
            }
            4 -> {
                val it = p1.a(Context::class) as Context
                // A builder may only build once
                val builder = c6.n_2(it)
                // The argument is !builder.u, read before the flag is set on the next line, so
                // swapping these two lines would change what y5.a_2.j receives.
                y5.a_2.j(!builder.u)
                builder.u = true
                // The value returned is whatever c6.d0_2 yields for the flagged builder, not the
                // builder object itself.
                c6.d0_2(builder)
            }
            5 -> {
                // Kinds 5, 9, 10, 11, 13, 15 and 27 make no call on p1 and build their result from
                // no-argument constructors.
                HistoryTracker()
            }
            6 -> {
                val it = p1.a(AudioManager::class) as AudioManager
                AudioContextHolder(it, p1.a(Context::class) as Context)
            }
            7 -> {
                val it = p1.a(Context::class) as Context
                AppContextHolder(it)
            }
            8 -> {
                val it = p1.a(Context::class) as Context
                // AppContextHolder requested here is the type kind 7 constructs from a Context.
                OptimizeViewModel(
                    it,
                    p1.a(TrashUseCase::class) as TrashUseCase,
                    p1.a(AppContextHolder::class) as AppContextHolder,
                    p1.a(FileManager::class) as FileManager
                )
            }
            9 -> {
                StateHolder()
            }
            10 -> {
                val useCase = CongratulationsUseCase()
                // A new CongratulationsState is passed to cv.r0_2.c each time this kind runs,
                // before the use case is returned; the call's return value is discarded.
                cv.r0_2.c(CongratulationsState())
                useCase
            }
            11 -> {
                // The ProgressViewModel type built here is also requested by kinds 19 and 24 and
                // by the else branch.
                ProgressViewModel()
            }
            12 -> {
                val it = p1.a(CompressImageHolder::class) as CompressImageHolder
                // The CompressViewModel type built here is requested in turn by kinds 23, 25 and
                // 26.
                CompressViewModel(
                    it,
                    p1.a(ReplaceFileHolder::class) as ReplaceFileHolder,
                    p1.a(FileManager::class) as FileManager
                )
            }
            13 -> {
                // FlagStore is also requested by kind 19 and the else branch.
                FlagStore()
            }
            14 -> {
                val it = p1.a(PlayerArgs::class) as PlayerArgs
                PreviewImageViewModel(it)
            }
            15 -> {
                AboutViewModel()
            }
            16 -> {
                val it = p1.a(CleanerPreferences::class) as CleanerPreferences
                LanguageViewModel(it)
            }
            17 -> {
                val it = p1.a(ActivityHolder::class) as ActivityHolder
                SplashViewModel(it)
            }
            18 -> {
                val it = p1.a(SearchQuery::class) as SearchQuery
                SearchViewModel(
                    it,
                    p1.a(SearchEngine::class) as SearchEngine
                )
            }
            19 -> {
                val it = p1.a(StorageStateHolder::class) as StorageStateHolder
                // Seven lookups, the most of any branch, run from StorageStateHolder through
                // FlagStore; BatteryInfoUseCase, ProgressViewModel and FlagStore are types kinds
                // 1, 11 and 13 construct.
                JalneRelViewModel(
                    it,
                    p1.a(FileManager::class) as FileManager,
                    p1.a(MediaCleanupManager::class) as MediaCleanupManager,
                    p1.a(BatteryInfoUseCase::class) as BatteryInfoUseCase,
                    p1.a(ProgressViewModel::class) as ProgressViewModel,
                    p1.a(CleanerPreferences::class) as CleanerPreferences,
                    p1.a(FlagStore::class) as FlagStore
                )
            }
            20 -> {
                val it = p1.a(SyncController::class) as SyncController
                // zu.d0_2 is requested by its class literal in the same way as the named types,
                // and its result is cast the same way.
                NotificationBlockerViewModel(
                    it,
                    p1.a(RepoHolder::class) as RepoHolder,
                    p1.a(PackageInfoHelper::class) as PackageInfoHelper,
                    p1.a(zu.d0_2::class) as zu.d0_2,
                    p1.a(CleanerPreferences::class) as CleanerPreferences
                )
            }
            21 -> {
                val it = p1.a(RepoHolder::class) as RepoHolder
                // CongratulationsUseCase requested here is the type kind 10 constructs, after its
                // extra call on cv.r0_2.
                BlockedNotificationsViewModel(
                    it,
                    p1.a(PackageInfoHelper::class) as PackageInfoHelper,
                    p1.a(CongratulationsUseCase::class) as CongratulationsUseCase
                )
            }
            22 -> {
                val it = p1.a(StorageStateHolder::class) as StorageStateHolder
                QueueViewModel(
                    it,
                    p1.a(v5.i0_2::class) as v5.i0_2
                )
            }
            23 -> {
                val it = p1.a(StorageStateHolder::class) as StorageStateHolder
                // Six lookups; CompressViewModel comes from the same type kind 12 constructs, and
                // FileManager and ContextHolder are also used by kind 26.
                ImagePreviewViewModel(
                    it,
                    p1.a(ImageLoadManager::class) as ImageLoadManager,
                    p1.a(CompressViewModel::class) as CompressViewModel,
                    p1.a(ReplaceFileHolder::class) as ReplaceFileHolder,
                    p1.a(FileManager::class) as FileManager,
                    p1.a(ContextHolder::class) as ContextHolder
                )
            }
            24 -> {
                val it = p1.a(FileManager::class) as FileManager
                // BatteryInfoUseCase and ProgressViewModel here are the types kinds 1 and 11
                // construct.
                HomeViewModel(
                    it,
                    p1.a(CleanerPreferences::class) as CleanerPreferences,
                    p1.a(ProgressViewModel::class) as ProgressViewModel,
                    p1.a(BatteryInfoUseCase::class) as BatteryInfoUseCase
                )
            }
            25 -> {
                val it = p1.a(StorageStateHolder::class) as StorageStateHolder
                PhotoCompressorViewModel(
                    it,
                    p1.a(CompressViewModel::class) as CompressViewModel,
                    p1.a(ImageLoadManager::class) as ImageLoadManager,
                    p1.a(CleanerPreferences::class) as CleanerPreferences
                )
            }
            26 -> {
                val it = p1.a(FileManager::class) as FileManager
                CompressPhotoViewModel(
                    it,
                    p1.a(ContextHolder::class) as ContextHolder,
                    p1.a(CompressViewModel::class) as CompressViewModel
                )
            }
            27 -> {
                EqualizerViewModel()
            }
            28 -> {
                val it = p1.a(CleanerPreferences::class) as CleanerPreferences
                SettingsViewModel(it)
            }
            else -> {
                // Catch-all: any kind other than 0 through 28, for example 29 or -5, builds a
                // CongratulationsViewModel, so an out-of-range kind raises no error in this
                // method.
                val it = p1.a(CleanerPreferences::class) as CleanerPreferences
                CongratulationsViewModel(
                    it,
                    p1.a(FlagStore::class) as FlagStore,
                    p1.a(ProgressViewModel::class) as ProgressViewModel
                )
            }
        }
    }
}
