/*
 * Checks that NotificationBlockList, stored through CleanerPreferences, matches whole package
 * names and removes one entry without touching the others.
 */
package app.notify.block

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cleaner.CleanerPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationBlockListTest {
    @Test
    fun blockedAppsMatchWholeNamesAndUnblockingOneKeepsTheOthers() {
        val list = NotificationBlockList(CleanerPreferences(ApplicationProvider.getApplicationContext<Context>()))
        list.blockApp("com.a")
        // com.a is a prefix of com.ab, and com is a prefix of both, so the checks below would fail
        // under prefix matching.
        list.blockApp("com.ab")
        assertTrue(list.isAppBlocked("com.a"))
        assertFalse(list.isAppBlocked("com"))

        list.unblockApp("com.a")
        assertFalse(list.isAppBlocked("com.a"))
        // Unblocking com.a leaves com.ab blocked.
        assertTrue(list.isAppBlocked("com.ab"))
    }
}
