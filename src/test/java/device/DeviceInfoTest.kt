/*
 * Checks the device info tool's RAM and camera pages. Each test loads LazyHolder.lazyValue and
 * deviceModule into Koin, fakes a system service through its Robolectric shadow, then opens the
 * tool from home with openTool. The RAM test gives the activity manager 4 GiB of total and 1 GiB
 * of available memory and expects both the total and the 3 GiB difference, formatted by Formatter.
 * The camera test registers two cameras with sensor pixel array sizes and expects each megapixel
 * figure on the row of its rear or front label.
 */
package device

import android.app.ActivityManager
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.text.format.Formatter
import android.util.Size
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.LazyHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import tools.openTool

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class DeviceInfoTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    @Test
    fun deviceInfoShowsModelAndMemory() {
        // Loaded before the tool opens, so its screen can resolve what these modules provide.
        loadKoinModules(listOf(LazyHolder.lazyValue, deviceModule))
        // 4L shl 30 is 4,294,967,296 bytes (4 GiB) and 1L shl 30 is 1,073,741,824 bytes (1 GiB).
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 1L shl 30 }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        val scenario = compose.openTool(R.string.tool_device_info)
        // The model name may show on more than one node, so the first one is taken.
        compose.onAllNodesWithText(Build.MODEL).onFirst().assertExists()
        compose.onNodeWithText(app.getString(R.string.device_tab_ram)).performClick()
        // The page loads on Dispatchers.IO.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(Formatter.formatFileSize(app, 4L shl 30)).fetchSemanticsNodes().isNotEmpty() }
        // 4 GiB total minus 1 GiB available leaves 3 GiB, the figure that must also be on the
        // page.
        compose.onNodeWithText(Formatter.formatFileSize(app, 3L shl 30)).assertExists()
        scenario.close()
    }

    @Test
    fun cameraPageShowsEachCameraInItsOwnRow() {
        loadKoinModules(listOf(LazyHolder.lazyValue, deviceModule))
        val cameras = shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        // Camera id 0 is the rear camera, id 1 the front one.
        listOf("0" to Size(4000, 3000), "1" to Size(3264, 2448)).forEach { (id, size) ->
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, size)
            // Ids "0" and "1" are added in that order, each with its own characteristics object.
            cameras.addCamera(id, characteristics)
        }
        val scenario = compose.openTool(R.string.tool_device_info)
        compose.onNodeWithText(app.getString(R.string.device_tab_camera)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("13 MP").fetchSemanticsNodes().isNotEmpty() }
        // A row is matched by its top edge: equal tops put the label and the figure on one line.
        fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top
        assertEquals(top(app.getString(R.string.device_camera_rear)), top("13 MP"))
        assertEquals(top(app.getString(R.string.device_camera_front)), top("8 MP"))
        scenario.close()
    }
}
