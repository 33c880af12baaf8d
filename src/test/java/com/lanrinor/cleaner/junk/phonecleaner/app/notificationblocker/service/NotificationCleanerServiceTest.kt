/*
 * Follows one blocked app from the blocker screen to the service and back. Two launchable apps are
 * installed through the package manager shadow, the blocker tool is opened through home, and
 * Chat's row switch is tapped; the Koin NotificationBlockList must then report Chat blocked and
 * Mail not. NotificationCleanerService is built with one active notification from each app, and
 * connecting must leave only Mail's. The Blocked tab must then list Hello under Chat, clearing it
 * must empty the AppDao records for Chat, and the Block all switch must block Mail too.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app.notificationblocker.service

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.notify.block.NotificationBlockList
import app.storage2.AppDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import tools.openTool
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isToggleable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class NotificationCleanerServiceTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun installApps() {
        // Each app gets both a PackageInfo and a launcher ResolveInfo, so it is found by package
        // queries and by queries for launcher activities; nonLocalizedLabel makes "Chat" and
        // "Mail" the shown names.
        listOf("com.example.chat" to "Chat", "com.example.mail" to "Mail").forEach { (pkg, label) ->
            val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
            shadowOf(context.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app } }
            )
        }
    }

    /**
     * The content text is derived from the title, so the test can later find both strings on the
     * blocked list.
     */
    private fun notification(title: String) = Notification.Builder(context, "chat")
        .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText("text of $title").build()


    /** The switch on the same row as [text]. */
    private fun switchBeside(text: String): SemanticsNodeInteraction {
        // Bounds are in root coordinates, the same space as the switches' bounds below.
        val row = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot
        // Picks the first toggleable node whose centre height falls between the text's top and
        // bottom. If none does, the index is -1 and the lookup below fails.
        val index = rule.onAllNodes(isToggleable()).fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }
        return rule.onAllNodes(isToggleable())[index]
    }

    @Test
    fun appBlockedOnTheBlockerIsCancelledByTheServiceAndItsRecordListedAndCleared() {
        val scenario = rule.openTool(R.string.tool_notification_blocker)
        // The app list fills in asynchronously, so this polls for up to 5 s until a Chat node
        // exists.
        rule.waitUntil(5000) { rule.onAllNodesWithText("Chat").fetchSemanticsNodes().isNotEmpty() }
        switchBeside("Chat").performClick()
        // The block list is fetched from Koin, so these checks read the object the app resolves
        // from the container.
        val blockList = get<NotificationBlockList>(NotificationBlockList::class.java)
        assertTrue(blockList.isAppBlocked("com.example.chat"))
        assertFalse(blockList.isAppBlocked("com.example.mail"))

        // create() runs onCreate only; the listener callbacks are then called by hand instead of
        // through a system binding.
        val service = Robolectric.buildService(NotificationCleanerService::class.java).create().get()
        // The ids 7 and 8 keep the two notifications apart in the shadow's list.
        shadowOf(service).addActiveNotification("com.example.chat", 7, notification("Hello"))
        shadowOf(service).addActiveNotification("com.example.mail", 8, notification("Invoice"))
        // Connecting clears only what is already showing from blocked apps.
        service.onListenerConnected()
        assertEquals(listOf("com.example.mail"), service.activeNotifications.map { it.packageName })
        // Posting Mail's remaining notification again must not remove it, since Mail is not
        // blocked.
        service.activeNotifications.forEach { service.onNotificationPosted(it) }
        assertEquals(listOf("com.example.mail"), service.activeNotifications.map { it.packageName })

        rule.onNodeWithText("Blocked").performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("Chat").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Chat").performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("Hello").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("text of Hello").assertExists()

        rule.onNodeWithText("Select all").performClick()
        rule.onNodeWithText("Clear").performClick()
        // The first Clear opens a confirmation; the second node with that text is taken as its
        // confirming button.
        rule.onAllNodesWithText("Clear")[1].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5000) { rule.onAllNodesWithText("Hello").fetchSemanticsNodes().isEmpty() }
        // first() takes the flow's current value once, and runBlocking waits for it on the test
        // thread.
        assertEquals(emptyList<Any>(), runBlocking { get<AppDao>(AppDao::class.java).getNotifications("com.example.chat").first() })

        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("All apps").performClick()
        switchBeside("Block all").performClick()
        assertTrue(blockList.isAppBlocked("com.example.mail"))
    }
}
