/*
 * Tests the battery info and battery saver tools, and BatteryStatusReceiver's parsing of
 * ACTION_BATTERY_CHANGED extras. Before each test the Koin module holding the battery objects is
 * loaded. The info test sends a sticky broadcast that the screen receives when it opens, and
 * checks that the receiver is gone after the screen closes. The saver test grants WRITE_SETTINGS,
 * runs the optimization, reads back the system settings it wrote and waits for the result screen.
 * The last two tests call read directly with the same intent shape to check health words, units
 * and the time-to-full estimate.
 */
package battery

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.cleaner.ui.DELETING_SHOW_MS
import app.device.ContextHolder
import app.util3.BATTERY_ANIMATION_MS
import app.di.LazyHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import tools.openTool

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class BatteryTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    @Before
    fun battery() {
        // The battery beans the lead registers in AppClass (LazyHolder.lazyValue).
        loadKoinModules(LazyHolder.lazyValue)
    }

    /**
     * Level 45 of scale 50 gives 90%. Temperature is in tenths of a degree, so 312 becomes 31.2°C,
     * and voltage is in millivolts, so 4215 becomes 4.215 V.
     */
    private fun batteryIntent(status: Int, health: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra("level", 45).putExtra("scale", 50).putExtra("status", status).putExtra("health", health)
        .putExtra("temperature", 312).putExtra("voltage", 4215)

    @Test
    fun batteryInfoShowsTheBroadcastValues() {
        // Because the broadcast is sticky, a receiver registered when the tool opens gets this
        // intent at once.
        app.sendStickyBroadcast(batteryIntent(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD))
        val scenario = compose.openTool(R.string.tool_battery_info)
        compose.onNodeWithText("90%").assertExists()
        compose.onNodeWithText(app.getString(R.string.good)).assertExists()
        compose.onNodeWithText("31.2°C").assertExists()
        compose.onNodeWithText("4.215 V").assertExists()
        // This yes appears with CHARGING status; with DISCHARGING, read reports batteryPlugged as
        // false.
        compose.onNodeWithText(app.getString(R.string.yes)).assertExists()
        scenario.close()
        // Leaving the screen lets the battery receiver go.
        shadowOf(Looper.getMainLooper()).idle()
        // After closing, the looper is idled so teardown has run; no registered receiver may still
        // listen for ACTION_BATTERY_CHANGED.
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED) })
    }

    @Test
    fun saverWritesTimeoutAndBrightness() {
        // Granted first because the saver writes Settings.System values.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_SETTINGS)
        val scenario = compose.openTool(R.string.tool_battery_saver)
        compose.onNodeWithText(app.getString(R.string.battery_saver_optimize)).performClick()
        compose.onNodeWithText(app.getString(R.string.yes)).performClick()
        compose.onNodeWithText(app.getString(R.string.battery_saver_step_timeout)).assertExists()
        // The saver sets a 15000 ms screen-off timeout and a brightness of 76 on the 0–255 scale.
        assertEquals(15000, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT))
        assertEquals(76, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        // After the animation, on through the deleting screen to the result, which recommends the other features.
        compose.mainClock.advanceTimeBy(BATTERY_ANIMATION_MS + DELETING_SHOW_MS + 500)
        // waitUntil polls for up to ten seconds until the result screen's Check now text appears.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.tool_check_now)).fetchSemanticsNodes().isNotEmpty() }
        scenario.close()
    }

    @Test
    fun healthCodesAndUnits() {
        // Built directly around the app context, outside Koin, so read can be called without a
        // screen.
        val reader = BatteryStatusReceiver(ContextHolder(app))
        // Health codes 1 to 7 follow BatteryManager's order: unknown, good, overheat, dead, over
        // voltage, unspecified failure, cold. Codes 2 to 6 map to the listed strings, while 1 and
        // 7 both give "Unknown".
        val words = (1..7).map { reader.read(batteryIntent(BatteryManager.BATTERY_STATUS_DISCHARGING, it), app).batteryHealth }
        assertEquals(
            listOf("Unknown", app.getString(R.string.good), app.getString(R.string.overheat_2), app.getString(R.string.dead),
                app.getString(R.string.overheat), app.getString(R.string.failed), "Unknown"),
            words
        )
        // Health 2 with DISCHARGING status.
        val info = reader.read(batteryIntent(BatteryManager.BATTERY_STATUS_DISCHARGING, 2), app)
        // Expects 45/50 as 90, not plugged, no remaining-time text, and the converted temperature
        // and voltage.
        assertEquals(listOf(90, false, "", "31.2°C", "4.215 V"),
            listOf(info.batteryPercent, info.batteryPlugged, info.batteryRemaining, info.temperature, info.batteryVoltage))
    }

    @Test
    fun timeToFullIsTheEstimatedDurationInHoursAndMinutes() {
        val reader = BatteryStatusReceiver(ContextHolder(app))
        // 85% an hour and a minute ago, 90% now: the last 10% takes 122 minutes.
        reader.lastBatteryLevel = 85
        // Setting the last level and time directly feeds read's rate estimate: 5 points in 61
        // minutes is 12.2 minutes per point.
        reader.lastUpdateTime = System.currentTimeMillis() - 61 * 60_000L
        val info = reader.read(batteryIntent(BatteryManager.BATTERY_STATUS_CHARGING, 2), app)
        // 10 points left at 12.2 minutes each is 122 minutes. That is formatted as zero-padded "02
        // hrs 02 mins", then three spaces and the to_full text.
        assertEquals("02 hrs 02 mins   " + app.getString(R.string.to_full), info.batteryRemaining)
    }
}
