package com.lanrinor.cleaner.junk.phonecleaner.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import app.compress.FlagStore
import app.permission.PermissionState
import app.ui2.AppLogger
import app.ui5.MainContentLambda
import cleaner.ActionKind
import cleaner.ActionSource
import cleaner.CleanerPreferences
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.KoinAndroidContext
import java.util.Locale
import uistate.LanguageState

/**
 * The single activity; its content is the app's nav host (MainContentLambda → MainNavHost).
 */
class MainActivity : ComponentActivity() {
    val logger = inject<AppLogger>()
    val cleanerPreferences = inject<CleanerPreferences>()
    val languageState = lazy { LanguageState() }
    val flagStore = inject<FlagStore>()

    /** Asks for one runtime permission (POST_NOTIFICATIONS from ScreenTracker); the answer goes to languageState. */
    val permissionRequester = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        languageState.value.setPermissionStatus(if (granted) PermissionState.GRANTED else PermissionState.DENIED)
    }

    /** Where a notification opened the app from, read from the "fromNavigate" extra. */
    var fromNavigate: ActionSource? = null

    /** The notice a notification carried, read from the "notifyNotice" extra. */
    var notifyNotice: ActionKind? = null

    /**
     * Applies the language saved under "selectedLanguageKey", so the restart AppContextFactory makes
     * after a language change (with the apply_language_* extras) comes up in the chosen locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val code = newBase.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE)
            .getString("selectedLanguageKey", "") ?: ""
        if (code.isEmpty()) return super.attachBaseContext(newBase)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // KoinAndroidContext hands the screens this process's Koin graph.
        setContent { KoinAndroidContext { MainContentLambda(this, 0).invoke() } }
    }
}
