package com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di3.IconCacheThree
import app.notify.block.NotificationBlockList
import app.storage2.AppDao
import app.sync.RepoHolder
import cleaner.CleanerPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
                single { CoroutineScope(SupervisorJob()) }
            })
        }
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
        val dao = get<AppDao>(AppDao::class.java)
        val stored = runBlocking { withTimeout(5000) { dao.getNotifications("com.example.chat").first { it.isNotEmpty() } } }
        assertEquals(listOf("Hello" to "text of Hello"), stored.map { it.title to it.message })
        assertEquals(emptyList<Any>(), runBlocking { dao.getNotifications("com.example.mail").first() })

        runBlocking { get<RepoHolder>(RepoHolder::class.java).clearEntry(stored[0].id) }
        assertEquals(emptyList<Any>(), runBlocking { dao.getNotifications("com.example.chat").first() })
    }
}
