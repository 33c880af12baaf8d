/*
 * Sets the device's debugging, developer and screen-timeout settings and places a trashed file. It
 * then opens the security tool from home and checks each row's status and the trash size. Rows are
 * read only after the standby text appears, since they load after the click.
 */
package app.optimize

import android.os.Environment
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tools.launchToHome
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class OptimizeTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    /**
     * Matches a single node whose texts include both the row title and its status, so a status
     * shown on another row does not count.
     */
    private fun row(title: Int, status: Int) =
        compose.onNode(hasText(app.getString(title)) and hasText(app.getString(status)))

    @Test
    fun rowsReflectTheDeviceSettingsAndTheTrash() {
        // 3000 bytes, shown below as 3.00 kB.
        File(Environment.getExternalStorageDirectory(), ".trashed-1-old.pdf").writeBytes(ByteArray(3000))
        // Android answers these global keys through Settings.Secure, which the check reads;
        // Robolectric keeps the two tables apart, so the test writes both.
        for (put in listOf(Settings.Global::putInt, Settings.Secure::putInt)) {
            put(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
            put(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
        }
        // A screen timeout of 60_000 ms, which the standby row then reports as bad.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 60_000)
        compose.launchToHome()
        compose.onNodeWithText(app.getString(R.string.tool_security)).performClick()
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the Home_Item_Click ad stand-in
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(app.getString(R.string._standby))).fetchSemanticsNodes().isNotEmpty() }
        row(R.string.usb_debugging, R.string.optimize_bad).assertExists()
        row(R.string.developer_mode, R.string.optimize_good).assertExists()
        row(R.string.standby, R.string.optimize_bad).assertExists()
        compose.onNodeWithText("3.00 kB").assertExists()
    }
}
