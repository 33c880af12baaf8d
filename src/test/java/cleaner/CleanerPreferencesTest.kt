/*
 * Unit tests for CleanerPreferences, loadOrder and FileManager.deleteFolder under Robolectric.
 * Each case is set up by writing keys straight through CleanerPreferences' prefs field, then read
 * back through the normal accessors. The delete test works in a JUnit temporary folder.
 */
package cleaner

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.animation.FileManager
import app.data.sort.Date
import app.data.sort.Name
import app.data.sort.Size
import app.data.sort.SortDirection
import app.data.sort.loadOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanerPreferencesTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built at construction over the application context.
     */
    private val prefs = CleanerPreferences(context)

    @Test
    fun firstSessionLastsUntilTheHomeScreenClearsIt() {
        assertTrue(prefs.isFirstSession())
        // apply updates the in-memory values at once, so the next read sees the change without
        // waiting for disk.
        prefs.prefs.edit().putBoolean("isFirstSessionNew", false).apply()
        assertFalse(prefs.isFirstSession())
    }

    @Test
    fun sortOrderDefaultsToNewestFirstAndFallsBackToNameAscending() {
        // With no getOrderBy key stored, the order is by date, descending.
        assertEquals(Date(SortDirection.Descending), loadOrder(prefs))
        prefs.prefs.edit().putString("getOrderBy", "size_asc").apply()
        // "size_asc" maps to size, ascending.
        assertEquals(Size(SortDirection.Ascending), loadOrder(prefs))
        // An unknown value falls back to name, ascending, rather than failing.
        prefs.prefs.edit().putString("getOrderBy", "by_colour").apply()
        assertEquals(Name(SortDirection.Ascending), loadOrder(prefs))
    }

    @Test
    fun deleteFolderRemovesTheFolderWithEverythingUnderIt() {
        val folder = tmp.newFolder("junk")
        File(folder, "sub").mkdirs()
        File(folder, "sub/a.tmp").writeText("x")
        // Takes a path string. The nested file shows the delete is recursive, since a plain
        // File.delete fails on a non-empty directory.
        FileManager(context).deleteFolder(folder.path)
        assertFalse(folder.exists())
    }
}
