/*
 * Builds one view model per call, choosing its type by the index given at construction. Each
 * branch passes a dependency's class to scope.a, casts the result to that class and hands the
 * values to the constructor by parameter name. Indices 0 to 17 each pick a fixed type, and any
 * other value, including negatives, falls to the last branch. Index 16 differs from the rest:
 * before returning, it also calls r0_2 and u0_2 members and writes a fresh MainAppManagerState
 * into a StateHolder's mutable flow.
 */
package app.util4

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.compress.CategoryViewModel
import app.compress.CompressViewModel
import app.compress.DeviceInfoViewModel
import app.compress.FlagStore
import app.optimize.OptimizeViewModel
import app.permission.ReportAppsViewModel
import app.permission.request.PermissionViewModel
import premium.PremiumViewModel
import app.ui2.NetworkChecker
import app.ui2.PackageInfoHelper
import app.ui.card.AppContextHolder
import app.preview2.PreviewImageViewModel
import app.battery.BatteryManagerViewModel
import battery.BatteryInfoViewModel
import app.battery3.BatteryViewModel
import app.config3.ConfigViewModel
import app.deviceinfo.DeviceInfoScreenViewModel
import app.pager.PrefViewModel
import app.state.SignalTestViewModel
import app.animation.FileManager
import app.junk.StartSmartScanningViewModel
import app.storage3.RepoCaller
import app.sync.RepoHolder
import app.sync.SyncController
import app.remoteconfig2.RemoteConfigHolder
import app.gallery.scan.SmartScanViewModel
import app.report.DailyReportAppsWorker
import app.report.RarelyAppsHolder
import app.report.WeeklyReportAppsWorker
import app.appmanager.AppManagerUiState
import app.appmanager.AppManagerViewModel
import app.appmanager.MainAppManagerState
import app.appmanager.MainViewModel
import app.appmanager.StateHolder
import app.cleaner.ui.TaskCleanerViewModel
import speedtest.SpeedTestViewModel
import app.standalone.StandaloneViewModel
import app.analytics4.StorageStateHolder
import app.audio.AudioContextHolder
import notification.blocker.NotificationBlockerViewModel
import app.items.WhatsAppCleanerViewModel
import cleaner.CleanerPreferences
import cv.r0_2
import cv.u0_2
import usecase.BatteryInfoUseCase
import prinonex.PrinoNexBundle
import zu.d0_2
import app.repository.NotificationRepository

/**
 * The index never changes after construction, so one instance always yields the same view model
 * type; several types need one instance per index.
 */
class ViewModelInitializer(val index: Int) : Function2<bx.a_2, xw.a_2, Any> {
  /**
   * Every branch calls a constructor, so each invoke returns a new object; a looked-up value that
   * does not match its cast throws before that constructor runs.
   */
  override fun invoke(scope: bx.a_2, params: xw.a_2): Any = when (index) {
    0 -> {
      // CategoryViewModel also comes from scope.a in indices 2, 9, 11 and 13, so those view models
      // get whatever instance the lookup returns.
      val categoryViewModel = scope.a(CategoryViewModel::class) as CategoryViewModel
      TaskCleanerViewModel(categoryViewModel = categoryViewModel)
    }
    1 -> {
      // Indices 5 and 12 look up the same NetworkChecker class.
      val networkChecker = scope.a(NetworkChecker::class) as NetworkChecker
      val prefs = scope.a(CleanerPreferences::class) as CleanerPreferences
      PremiumViewModel(networkChecker = networkChecker, prefs = prefs)
    }
    2 -> {
      // The seven lookups run in the order written, so one that throws stops the later ones and
      // nothing is returned.
      val getPreviewUseCase = scope.a(StorageStateHolder::class) as StorageStateHolder
      val map = scope.a(PrinoNexBundle::class) as PrinoNexBundle
      val batteryInfoUseCase = scope.a(BatteryInfoUseCase::class) as BatteryInfoUseCase
      val categoryViewModel = scope.a(CategoryViewModel::class) as CategoryViewModel
      val fileManager = scope.a(FileManager::class) as FileManager
      val prefs = scope.a(CleanerPreferences::class) as CleanerPreferences
      val flags = scope.a(FlagStore::class) as FlagStore
      WhatsAppCleanerViewModel(
        getPreviewUseCase = getPreviewUseCase,
        map = map,
        batteryInfoUseCase = batteryInfoUseCase,
        categoryViewModel = categoryViewModel,
        fileManager = fileManager,
        prefs = prefs,
        flags = flags
      )
    }
    3 -> {
      // The parameter named context receives a RemoteConfigHolder; index 13 looks up the same
      // class under the name configViewModel.
      val context = scope.a(RemoteConfigHolder::class) as RemoteConfigHolder
      ConfigViewModel(context = context)
    }
    4 -> {
      val context = scope.a(BatteryInfoViewModel::class) as BatteryInfoViewModel
      BatteryViewModel(context = context)
    }
    5 -> {
      val networkChecker = scope.a(NetworkChecker::class) as NetworkChecker
      val notificationRepository = scope.a(NotificationRepository::class) as NotificationRepository
      SignalTestViewModel(networkChecker = networkChecker,
          notificationRepository = notificationRepository)
    }
    6 -> {
      val context = scope.a(DeviceInfoViewModel::class) as DeviceInfoViewModel
      DeviceInfoScreenViewModel(context = context)
    }
    7 -> {
      // Takes nothing from scope, like index 10, so no lookup can fail here.
      PermissionViewModel()
    }
    8 -> {
      val prefs = scope.a(CleanerPreferences::class) as CleanerPreferences
      PrefViewModel(prefs = prefs)
    }
    9 -> {
      val fileManager = scope.a(FileManager::class) as FileManager
      val prefs = scope.a(CleanerPreferences::class) as CleanerPreferences
      val context = scope.a(AppContextHolder::class) as AppContextHolder
      // Index 9 is the only branch that passes a CompressViewModel.
      val compressViewModel = scope.a(CompressViewModel::class) as CompressViewModel
      val categoryViewModel = scope.a(CategoryViewModel::class) as CategoryViewModel
      OptimizeViewModel(
        fileManager = fileManager,
        prefs = prefs,
        context = context,
        compressViewModel = compressViewModel,
        categoryViewModel = categoryViewModel
      )
    }
    10 -> {
      StandaloneViewModel()
    }
    11 -> {
      val context = scope.a(AudioContextHolder::class) as AudioContextHolder
      val categoryViewModel = scope.a(CategoryViewModel::class) as CategoryViewModel
      val prefs = scope.a(CleanerPreferences::class) as CleanerPreferences
      BatteryManagerViewModel(context = context, categoryViewModel = categoryViewModel, prefs =
          prefs)
    }
    12 -> {
      val networkChecker = scope.a(NetworkChecker::class) as NetworkChecker
      // Index 12 is the only branch that looks up Application directly.
      val application = scope.a(Application::class) as Application
      val notificationRepository = scope.a(NotificationRepository::class) as NotificationRepository
      SpeedTestViewModel(networkChecker = networkChecker, application = application,
          notificationRepository = notificationRepository)
    }
    13 -> {
      val configViewModel = scope.a(RemoteConfigHolder::class) as RemoteConfigHolder
      val prefs = scope.a(CleanerPreferences::class) as CleanerPreferences
      val fileManager = scope.a(FileManager::class) as FileManager
      val categoryViewModel = scope.a(CategoryViewModel::class) as CategoryViewModel
      // SmartScanViewModel is looked up only here, after four other lookups.
      val smartScanViewModel = scope.a(SmartScanViewModel::class) as SmartScanViewModel
      StartSmartScanningViewModel(configViewModel = configViewModel, prefs = prefs, fileManager =
          fileManager, categoryViewModel = categoryViewModel, smartScanViewModel =
          smartScanViewModel)
    }
    14 -> {
      // A DailyReportAppsWorker goes to applicationContextHolder and a WeeklyReportAppsWorker to
      // context.
      val applicationContextHolder = scope.a(DailyReportAppsWorker::class) as DailyReportAppsWorker
      val context = scope.a(WeeklyReportAppsWorker::class) as WeeklyReportAppsWorker
      ReportAppsViewModel(applicationContextHolder = applicationContextHolder, context = context)
    }
    15 -> {
      val caller = scope.a(RepoCaller::class) as RepoCaller
      val rarelyAppsHolder = scope.a(RarelyAppsHolder::class) as RarelyAppsHolder
      AppManagerViewModel(caller = caller, rarelyAppsHolder = rarelyAppsHolder)
    }
    16 -> {
      val stateHolder = scope.a(StateHolder::class) as StateHolder
      // Built directly rather than looked up, because the next call needs its viewModelScope
      // before it is returned.
      val mainViewModel = MainViewModel()
      // Shares the holder's state in the view model's scope and resets the holder's state
      r0_2.s(stateHolder.stateFlow, mainViewModel.viewModelScope, u0_2.a, MainAppManagerState())
      r0_2.c(AppManagerUiState())
      // Runs on every index-16 invoke after the two calls above, so each new MainViewModel is
      // returned only after k has been called on the holder's mutableStateFlow with null and a
      // fresh MainAppManagerState.
      stateHolder.mutableStateFlow.k(null, MainAppManagerState())
      mainViewModel
    }
    17 -> {
      // Same StorageStateHolder class and parameter name as index 2; PreviewImageViewModel reads
      // its stateFlow.
      val getPreviewUseCase = scope.a(StorageStateHolder::class) as StorageStateHolder
      PreviewImageViewModel(getPreviewUseCase = getPreviewUseCase)
    }
    else -> {
      // Index 18, -1 or any value not matched above builds a NotificationBlockerViewModel, so an
      // index outside 0 to 17 never fails here but yields this type.
      val syncController = scope.a(SyncController::class) as SyncController
      val repoHolder = scope.a(RepoHolder::class) as RepoHolder
      // PackageInfoHelper goes to notificationRepository and CleanerPreferences to context.
      val notificationRepository = scope.a(PackageInfoHelper::class) as PackageInfoHelper
      val applicationContextHolder = scope.a(d0_2::class) as d0_2
      val context = scope.a(CleanerPreferences::class) as CleanerPreferences
      NotificationBlockerViewModel(syncController = syncController, repoHolder = repoHolder,
          notificationRepository = notificationRepository, applicationContextHolder =
          applicationContextHolder, context = context)
    }
  }
}
