package app.appmanager

import app.datausage.UsageStatsHelper
import app.datausage2.DataUsageRouter
import app.datausage2.MobileDataUsage
import app.datausage2.WifiDataUsage
import app.permission.ReportAppsViewModel
import app.report.DailyReportAppsWorker
import app.report.RarelyAppsHolder
import app.report.RarelyAppsRepository
import app.report.ReportAppsRepository
import app.report.WeeklyReportAppsWorker
import app.storage3.RepoCaller
import app.usage.SearchViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The beans of the app manager, the app usage report and data usage.
 */
val appManagerModule = module {
    single { RarelyAppsRepository(androidContext(), get()) }
    single { ReportAppsRepository(androidContext(), get()) }
    factory { RepoCaller(get()) }
    factory { RarelyAppsHolder(get(), get()) }
    factory { DailyReportAppsWorker(get()) }
    factory { WeeklyReportAppsWorker(get()) }
    single { UsageStatsHelper(androidContext()) }
    factory { WifiDataUsage(androidContext(), get(), get()) }
    factory { MobileDataUsage(androidContext(), get(), get()) }
    factory { DataUsageRouter(get(), get()) }
    viewModel { AppManagerViewModel(get(), get()) }
    viewModel { ReportAppsViewModel(get(), get()) }
    viewModel { SearchViewModel(get()) }
}
