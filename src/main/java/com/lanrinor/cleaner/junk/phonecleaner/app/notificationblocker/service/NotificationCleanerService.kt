/*
 * Removes posted notifications from apps in NotificationBlockList and saves each one as a
 * BlockNotificationRecord through NotificationCleanerSetting. Its collaborators are fetched lazily
 * from Koin. Saving is launched on the injected CoroutineScope with Dispatchers.IO, so the
 * callback itself only cancels the notification and returns. When the listener connects, it runs
 * the same check over the notifications already on screen.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service

import android.app.Notification
import android.app.NotificationManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.notify.block.NotificationBlockList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import app.notify.BlockNotificationRecord
import java.util.Calendar

class NotificationCleanerService: NotificationListenerService() {
    /**
     * Each Koin lookup waits until first use and is synchronized across threads.
     */
    private val notificationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationManager>()
    }
    private val settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationCleanerSetting>()
    }
    private val scope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CoroutineScope>()
    }
    private val blockList by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationBlockList>()
    }
    override fun onDestroy() {
        // Removes the notification with id 100 from this app's NotificationManager when the
        // service stops.
        super.onDestroy()
        notificationManager.run {
            cancel(100)
        }
    }
    override fun onListenerConnected() {
        super.onListenerConnected()
        try {
            // Clears blocked notifications already showing once the listener connects; any exception is
            // ignored so connecting still succeeds.
            activeNotifications?.forEach { onNotificationPosted(it) }
        } catch (e: Exception) {
    }
    }

    override fun onNotificationPosted(notification: StatusBarNotification?) {
        // Notifications from apps that are not blocked, and from the "android" system package, go
        // to the base class unchanged.
        notification?.let { n ->
            if (!blockList.isAppBlocked(n.packageName) || n.packageName == "android") return super.onNotificationPosted(n)
            try {
                val title = n.notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                val content = n.notification.extras.getCharSequence(Notification.EXTRA_TEXT)
                // getCharSequence returns null for a missing extra, and in Kotlin null.toString()
                // gives "null". A notification with neither a title nor text is therefore left
                // showing and not recorded.
                if (title.toString() == "null" && content.toString() == "null") return
                val record = BlockNotificationRecord(
                    0,
                    title.toString(),
                    n.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
                    n.packageName,
                    n.packageName,
                    Calendar.getInstance().timeInMillis
                )
                // The notification is cancelled right away, while saving the record happens later
                // off the callback thread.
                cancelNotification(n.key)
                scope.launch(Dispatchers.IO) {
                    settings.save(record)
                }
            } catch (e: Exception) {
            }

        }
    }



    /**
     * Removals are not tracked, including the ones this service causes through cancelNotification.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification) {
    }


}
