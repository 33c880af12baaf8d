package com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di3.IconCacheThree
import app.notify.block.NotificationBlockList
import app.storage2.AppDao
import app.notifications.blocked.BlockedNotificationsUnblockLambda
import app.notifications.blocked.BlockedNotificationsViewModel
import app.notifications.blocked.SetAllSelected
import app.sync.RepoHolder
import app.ui2.PackageInfoHelper
import cleaner.CleanerPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationCleanerServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun start() {
        startKoin {
            modules(IconCacheThree.icon, module {
                single<Context> { context }
                single { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
                single { CleanerPreferences(get()) }
                single { PackageInfoHelper(get()) }
                single { CoroutineScope(SupervisorJob()) }
            })
        }
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    @After
    fun stop() = stopKoin()

    private fun notification(title: String) = Notification.Builder(context, "chat")
        .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText("text of $title").build()

    @Test
    fun blockedAppsNotificationIsCancelledStoredAndClearable() {
        get<NotificationBlockList>(NotificationBlockList::class.java).blockApp("com.example.chat")
        val service = Robolectric.buildService(NotificationCleanerService::class.java).create().get()
        val shadow = shadowOf(service)
        shadow.addActiveNotification("com.example.chat", 7, notification("Hello"))
        shadow.addActiveNotification("com.example.mail", 8, notification("Invoice"))

        service.activeNotifications.forEach { service.onNotificationPosted(it) }

        assertEquals(listOf("com.example.mail"), service.activeNotifications.map { it.packageName })
        val detail = BlockedNotificationsViewModel(get(RepoHolder::class.java), get(PackageInfoHelper::class.java))
        detail.load("com.example.chat")
        until { detail.state.value.items.isNotEmpty() }
        assertEquals(listOf("Hello" to "text of Hello"), detail.state.value.items.map { it.title to it.message })

        detail.onEvent(SetAllSelected(true))
        runBlocking { BlockedNotificationsUnblockLambda(detail)() }
        until { runBlocking { get<AppDao>(AppDao::class.java).getNotifications("com.example.chat").first() }.isEmpty() }
        assertEquals(emptyList<Any>(), detail.state.value.items)
    }
}
