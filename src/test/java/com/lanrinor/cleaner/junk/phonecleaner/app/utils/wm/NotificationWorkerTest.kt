/*
 * Checks where the notification shortcuts lead. The first test sets up a test WorkManager with
 * NotificationWorkerFactory wrapping a real NotificationHolder and a SynchronousExecutor,
 * schedules the unique NotificationWorker work and marks its period as met so the worker runs at
 * once. The posted notification must be ongoing and on the app's channel, and clicking the
 * cleaning view in its big layout must start MainActivity with notifyNotice STORAGE_CLEANER, which
 * the activity turns into ActionKind.STORAGE_CLEANER. The second test launches the activity with
 * the smart scanning intent from NotificationHolder.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app.utils.wm

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.test.core.app.ActivityScenario
import app.compat.NotificationHolder
import cleaner.ActionKind
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.navigation2.SPLASH_WAIT_MS
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun scheduledWorkerPostsOngoingNotificationWhoseShortcutOpensTheApp() {
        // Granting the permission first means any permission check made before posting passes.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val holder = NotificationHolder(context, manager, NotificationManagerCompat.from(context))
        // WorkManager must be set up before scheduleNotificationWorker, which looks up the
        // WorkManager instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setWorkerFactory(NotificationWorkerFactory(holder)).setExecutor(SynchronousExecutor()).build()
        )

        scheduleNotificationWorker(context)
        // single() fails unless exactly one work entry exists under that unique name.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("NotificationWorker").get().single()
        // The SynchronousExecutor runs the worker before this call returns, so the notification
        // can be read on the next line.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setPeriodDelayMet(work.id)

        val posted = shadowOf(manager).getNotification(1)
        assertTrue(posted.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(context.getString(R.string.notification_channel_id), posted.channelId)
        // apply() inflates the RemoteViews into real views, so the click handler set on the
        // cleaning view can be fired by performClick.
        val view = posted.bigContentView.apply(context, FrameLayout(context))
        view.findViewById<android.view.View>(R.id.viewCleaningNote)!!.performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals("com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity", opened.component?.className)
        assertEquals("STORAGE_CLEANER", opened.getStringExtra("notifyNotice"))
        // use() closes the scenario after the check, also when the assertion fails.
        ActivityScenario.launch<MainActivity>(opened).use { scenario ->
            scenario.onActivity { assertEquals(ActionKind.STORAGE_CLEANER, it.notifyNotice) }
        }
    }

    /** The smart-scanning shortcut opens the app past the splash at the scan, not at home. */
    @Test
    fun smartScanningShortcutOpensTheScan() {
        // Same preference keys as a returning user, so the splash leads past language and
        // onboarding.
        context.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE).edit()
            .putString("selectedLanguageKey", "en").putBoolean("isFirstSessionNew", false).commit()
        ActivityScenario.launch<MainActivity>(NotificationHolder.intentFor(context, ActionKind.SMART_SCANNING)).use {
            compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS + 500)
            compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
            val title = context.getString(R.string.smart_scanning_title)
            // Polls for up to 10 s, because the scan title appears only after the splash has given
            // way to the scan screen.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
