package device

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.text.format.Formatter
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.LazyHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tools.openTool

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class DeviceInfoTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    @Test
    fun deviceInfoShowsModelAndMemory() {
        loadKoinModules(listOf(LazyHolder.lazyValue, deviceModule))
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        val scenario = compose.openTool(R.string.tool_device_info)
        compose.onAllNodesWithText(Build.MODEL).onFirst().assertExists()
        compose.onNodeWithText(app.getString(R.string.device_tab_ram)).performClick()
        // The page loads on Dispatchers.IO.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(Formatter.formatFileSize(app, 4L shl 30)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(Formatter.formatFileSize(app, 3L shl 30)).assertExists()
        scenario.close()
    }
}
