package app.di3

import androidx.room.Room
import app.notify.block.NotificationBlockList
import app.sync.RepoHolder
import app.wiring.ControllerContext
import app.wiring.DaoHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service.NotificationCleanerService
import com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service.NotificationCleanerSetting
import com.lanrinor.cleaner.junk.phonecleaner.app.persistant.data.AppDataBase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The notification blocker's definitions (SwitchFunction index 16) and the Room database they
 * read.
 */
object IconCacheThree {

    @JvmField
    val icon: Module = module {
        single { DaoHolder(get()) }
        factory { RepoHolder(get()) }
        single { NotificationBlockList(get()) }
        single { NotificationCleanerService() }
        single { ControllerContext(get(), get()) }
        single { NotificationCleanerSetting(get()) }
        single { Room.databaseBuilder(get(), AppDataBase::class.java, "app_database").build() }
        single { get<AppDataBase>().appDao() }
        single { get<AppDataBase>().appCacheDao() }
    }
}
