/*
 * Provides a Koin module for the notification blocker. It builds the Room database as a single
 * instance, resolves its two DAOs from it, and wires the remaining beans and both view models by
 * type through get().
 */
package app.di3

import androidx.room.Room
import app.notify.block.NotificationBlockList
import app.notifications.blocked.BlockedNotificationsViewModel
import app.sync.RepoHolder
import app.sync.SyncController
import app.wiring.ControllerContext
import app.wiring.DaoHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service.NotificationCleanerService
import com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service.NotificationCleanerSetting
import com.lanrinor.cleaner.junk.phonecleaner.app.persistant.data.AppDataBase
import notification.blocker.NotificationBlockerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The notification blocker's definitions (SwitchFunction index 16), the Room database they read
 * and the blocker's two view models.
 */
object IconCacheThree {

    @JvmField
    val icon: Module = module {
        single { DaoHolder(get()) }
        // This is a factory rather than a single, so every lookup builds a new RepoHolder.
        factory { RepoHolder(get()) }
        single { NotificationBlockList(get()) }
        single { NotificationCleanerService() }
        single { ControllerContext(get(), get()) }
        single { SyncController(get(), get()) }
        single { NotificationCleanerSetting(get()) }
        // There is one database per Koin container. "app_database" is the file name, so renaming
        // it opens a different, empty database.
        single { Room.databaseBuilder(get(), AppDataBase::class.java, "app_database").build() }
        single { get<AppDataBase>().appDao() }
        single { get<AppDataBase>().appCacheDao() }
        // Each get() resolves its argument by parameter type from the definitions loaded into
        // Koin.
        viewModel { NotificationBlockerViewModel(get(), get(), get(), get(), get()) }
        viewModel { BlockedNotificationsViewModel(get(), get()) }
    }
}
