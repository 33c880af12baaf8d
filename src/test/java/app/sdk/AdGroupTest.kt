/*
 * Replaces the splash's full-screen ad group with one parsed from remote JSON before the activity
 * starts. It then checks that launching shows no ad dialog and lands on home. AdsManager is taken
 * from Koin's global context, and its config is swapped on that instance before launch.
 */
package app.sdk

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di5.AdsManager
import app.navigation2.SPLASH_WAIT_MS
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AdGroupTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val storage = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    /** A remote group replaces the splash's own; with only a unit no ad SDK serves, the plan drops it, no ad shows and the splash goes on. */
    @Test
    fun aRemoteGroupWithNoServedUnitDropsTheSplashAd() {
        ShadowEnvironment.addExternalDir(storage.root.absolutePath)
        // Committed synchronously so the activity starts as a returning user.
        app.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE).edit()
            .putString("selectedLanguageKey", "en").putBoolean("isFirstSessionNew", false).commit()
        val adsManager = GlobalContext.get().get<AdsManager>()
        // The splash's local group; getValue throws if the key is absent.
        val local = adsManager.adsConfig.appFullScreens.getValue("SPLASH_WELCOME")
        // The JSON names the group class in its type field and lists one unit of BANNER type for
        // the SPLASH_WELCOME slot.
        val remote = """{"type":"com.mobile.monetization.core.models.ad.remote.group.FlatFallbackRemoteAdInfoGroup",
            "flatAds":[{"adUnitId":"remote-unit","adType":"BANNER"}],"adType":"SPLASH_WELCOME","adTAG":"Splash Ad"}"""
        // The config is copied with only the SPLASH_WELCOME entry swapped, since adding a pair to
        // the map overwrites the existing key. !! fails the test if the remote text does not parse
        // into a group.
        adsManager.adsConfig = adsManager.adsConfig.copy(
            appFullScreens = adsManager.adsConfig.appFullScreens + ("SPLASH_WELCOME" to adsManager.getRemoteAdInfoGroup(local, remote)!!),
        )

        ActivityScenario.launch(MainActivity::class.java)
        // 500 ms past the splash wait, by which time an ad would have shown.
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS + 500)
        compose.waitForIdle()
        // No dialog at all means no ad was put up.
        assertNull(ShadowDialog.getLatestDialog())
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
    }
}
