/*
 * Builds the main activity's Compose content. Index 0 places the activity's logger into
 * LocalAppLogger, so code under MainNavHost can read it from there. The index-1 body reads launch
 * flags and notification extras from the intent and stores any requested ActionSource and
 * ActionKind on the activity. It then creates the navigation controller and passes it, with the
 * flags, into MainNavHost under the app theme. A one-time effect attaches a ScreenTracker to the
 * controller, so later destination changes are reported.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ui2.AppTheme
import cleaner.ActionKind
import cleaner.ActionSource
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import kotlin.jvm.internal.Ref
import locals.LocalAppLogger
import mainnav.MainNavHost

/**
 * Index 0 provides the logger local and hosts index 1. Index 1 reads the intent extras, builds
 * navigation and the themed host.
 */
class MainContentLambda(private val activity: MainActivity, private val index: Int) {

    @Composable
    fun invoke() {
        when(index) {
            0 -> {
                CompositionLocalProvider(LocalAppLogger provides activity.logger.value) {
                    MainContentLambda(activity, 1).invoke()
                }
            }
            else -> {
                run {
                    val activity = activity
                    // The three flags start false and stay false when the intent or its extras are
                    // missing.
                    val applyLanguageSplash = Ref.BooleanRef()
                    val applyLanguageSettings = Ref.BooleanRef()
                    val isGreetingScreen = Ref.BooleanRef()

                    // push notification and navigation extras
                    val intent = activity.intent
                    if (intent != null) {
                        val extras = intent.extras
                        if (extras != null) {
                            // Each flag defaults to false when its key is absent.
                            isGreetingScreen.element = extras.getBoolean("isGreetingScreen11", false)
                            applyLanguageSplash.element = extras.getBoolean("apply_language_splash", false)
                            applyLanguageSettings.element = extras.getBoolean("apply_language_settings", false)
                            // A non-blank google.message_id marks a launch from a Firebase
                            // notification. It is logged each time this body runs, since nothing
                            // here remembers that it was already logged.
                            val messageId = extras.getString("google.message_id", null)
                            if (messageId != null && !messageId.isBlank()) {
                                activity.logger.value.logEvent("is_from_firebase_noti")
                            }
                            val fromNavigate = extras.getString("fromNavigate")
                            if (fromNavigate != null) {
                                // valueOf throws IllegalArgumentException unless the extra exactly
                                // matches an ActionSource constant name.
                                activity.fromNavigate = ActionSource.valueOf(fromNavigate)
                            }
                            val notifyNotice = extras.getString("notifyNotice")
                            if (notifyNotice != null) {
                                // This also throws unless the extra exactly matches an ActionKind
                                // constant name.
                                activity.notifyNotice = ActionKind.valueOf(notifyNotice)
                            }
                        }
                    }

                    // rememberNavController keeps the same controller across recompositions, so
                    // the back stack survives. currentBackStackEntryAsState gives MainNavHost a
                    // State that updates on each navigation.
                    val navController = rememberNavController()
                    val backStackState = navController.currentBackStackEntryAsState()

                    AppTheme.ThemedContent(false, false) {
                        // The flags are passed as plain Booleans read at this point, not as
                        // observable state.
                        MainNavHost(activity, navController, backStackState, isGreetingScreen.element, applyLanguageSplash.element, applyLanguageSettings.element)
                    }

                    // Each destination is logged as a screen view; the first home visit asks for
                    // the notification permission.
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, the effect runs once while this content stays composed,
                        // so a single listener is added rather than one per recomposition.
                        navController.addOnDestinationChangedListener(
                            ScreenTracker(activity, activity.languageState.value.permissionStatus, activity.permissionRequester)
                        )
                    }
                }
            }
        }
    }
}
