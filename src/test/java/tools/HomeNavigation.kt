package tools

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation2.SPLASH_WAIT_MS
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Starts MainActivity as a returning user (language chosen, onboarding done) and waits out the splash. */
fun ComposeTestRule.launchToHome(): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Context>()
    // The home screen checks storage access, which needs an external volume.
    ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
    app.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE).edit()
        .putString("selectedLanguageKey", "en").putBoolean("isFirstSessionNew", false).commit()
    // Notifications already allowed: home asks for nothing (ScreenTrackerTest covers the request).
    shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    mainClock.advanceTimeBy(SPLASH_WAIT_MS + 500)
    waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
    return scenario
}

/** From home, opens the tools tab and taps the card titled [titleRes], closing the ad it shows first. */
fun ComposeTestRule.openTool(titleRes: Int): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Context>()
    val scenario = launchToHome()
    onNodeWithText(app.getString(R.string.tab_tools)).performClick()
    onNodeWithText(app.getString(titleRes)).performClick()
    waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the Tools_Top_Click ad stand-in
    return scenario
}

/** How many colours the activity draws inside [bounds] (window pixels); a blank area has one. */
fun ActivityScenario<MainActivity>.colorsDrawn(bounds: Rect): Int {
    var colors = 0
    onActivity { activity ->
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        colors = (bounds.top.toInt().coerceAtLeast(0) until bounds.bottom.toInt().coerceAtMost(root.height)).flatMap { y ->
            (bounds.left.toInt().coerceAtLeast(0) until bounds.right.toInt().coerceAtMost(root.width)).map { x -> bitmap.getPixel(x, y) }
        }.toSet().size
    }
    return colors
}
