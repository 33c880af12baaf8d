package app.ui5

import actions.ActionCallback
import android.content.Context
import androidx.compose.runtime.StateCollectors
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.PermissionResultContract
import app.ui2.AppTheme
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import effects.PermissionStatusEffect
import flow.ReadOnlyFlow
import java.util.Arrays
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdas
import locals.AppLocals
import mainnav.MainNavHost
import nav.RouteController
import nav.RouteNavigator
import navhost.ControllerFactory
import navhost.ControllerRestorer
import prefs.FromNavigate
import prefs.NotifyNotice
import results.ActivityResults
import routing.RouteEffect
import runtime.ComposerDefaults
import runtime.Effects
import runtime.SlotComposer
import runtime.SlotComposerImpl
import saveable.Saveables
import saving.SaveFunction
import shared.SharedCallback
import uistate.PermissionStatus

/**
 * Index 0 provides the logger local and hosts index 1. Index 1 reads the intent extras, builds
 * navigation and the themed host, and starts the permission effects.
 */
class MainContentLambda(private val activity: MainActivity, private val index: Int) : Function2<SlotComposer?, Int, Unit> {

    override fun invoke(composer: SlotComposer?, changed: Int) {
        when(index) {
            0 -> {
                // The low two bits of changed decide re-execution. A value of 2 gives shouldRun
                // false; 0, 1 or 3 give true. The composer combines this with the skip bit.
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as SlotComposerImpl
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    val localLogger = AppLocals.logger
                    Effects.provideLocals(
                        localLogger.provides(activity.logger.value),
                        ComposableLambdas.remember(1193072234, MainContentLambda(activity, 1), composerImpl),
                        composerImpl,
                        56
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val shouldRun = (changed and 3) != 2
                val skipFlag = 1 and changed
                val composerImpl = composer as SlotComposerImpl
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    val activity = activity
                    val permissionStatus = StateCollectors.collect(activity.languageState.value.permissionStatus, composerImpl)
                    val applyLanguageSplash = Ref.BooleanRef()
                    val applyLanguageSettings = Ref.BooleanRef()
                    val isGreetingScreen = Ref.BooleanRef()

                    // push notification and navigation extras
                    val intent = activity.intent
                    if (intent != null) {
                        val extras = intent.extras
                        if (extras != null) {
                            // With no intent or no extras, all three flags stay false.
                            isGreetingScreen.element = extras.getBoolean("isGreetingScreen11", false)
                            applyLanguageSplash.element = extras.getBoolean("apply_language_splash", false)
                            applyLanguageSettings.element = extras.getBoolean("apply_language_settings", false)
                            val messageId = extras.getString("google.message_id", null)
                            // A non-blank message id counts as a push launch. The event is logged
                            // each time this body executes while the intent still carries the id.
                            if (messageId != null && !messageId.isBlank()) {
                                activity.logger.value.logEvent("is_from_firebase_noti")
                            }
                            val fromNavigate = extras.getString("fromNavigate")
                            if (fromNavigate != null) {
                                // valueOf throws IllegalArgumentException unless the extra exactly
                                // matches a FromNavigate constant name.
                                activity.fromNavigate = FromNavigate.valueOf(fromNavigate)
                            }
                            val notifyNotice = extras.getString("notifyNotice")
                            if (notifyNotice != null) {
                                // This also throws unless the extra exactly matches a NotifyNotice
                                // constant name.
                                activity.notifyNotice = NotifyNotice.valueOf(notifyNotice)
                            }
                        }
                    }

                    // With an empty input array, the saveable controller is tied only to its slot
                    // and not to any extra inputs.
                    val navigators = arrayOfNulls<RouteNavigator>(0)
                    val context = composerImpl.consume(LocalContext) as Context
                    val saverInputs = Arrays.copyOf(navigators, 0)
                    val save = SaveFunction(19)
                    val restore = ControllerRestorer(context, 0)
                    val saver = SharedCallback(17, save, restore)
                    val contextChanged = composerImpl.changedInstance(context)
                    var createController = composerImpl.rememberedValue()
                    val empty = ComposerDefaults.Empty
                    // The factory is rebuilt when the context instance changes or nothing is
                    // remembered yet; otherwise the cached factory is reused.
                    if (contextChanged || createController === empty) {
                        createController = ControllerFactory(context, 0)
                        composerImpl.updateRememberedValue(createController)
                    }
                    // After recreation, the controller is restored through the saver.
                    // createController runs only when nothing is saved.
                    val navController = Saveables.rememberSaveable(
                        saverInputs, saver, createController as Function0<*>, composerImpl, 0, 4
                    ) as RouteController
                    val currentEntries = navController.state.currentEntries
                    val backStackState = StateCollectors.collectFlow(ReadOnlyFlow(currentEntries), null, null, composerImpl, 48, 2)

                    AppTheme.themedContent(
                        false,
                        false,
                        ComposableLambdas.remember(
                            -2006621130,
                            MainNavHost(activity, navController, backStackState, isGreetingScreen, applyLanguageSplash, applyLanguageSettings),
                            composerImpl
                        ),
                        composerImpl,
                        384
                    )

                    val contract = PermissionResultContract(2)
                    val activityChanged = composerImpl.changedInstance(activity)
                    var onResult = composerImpl.rememberedValue()
                    // The result callback stays the same instance for rememberLauncher until the
                    // activity instance changes.
                    if (activityChanged || onResult === empty) {
                        onResult = ActionCallback(activity, 19)
                        composerImpl.updateRememberedValue(onResult)
                    }
                    val permissionLauncher = ActivityResults.rememberLauncher(contract, onResult as Function1<*, *>, composerImpl)

                    val permissionState = (permissionStatus.value as PermissionStatus).state
                    val statusChanged = composerImpl.changed(permissionStatus)
                    var statusEffect = composerImpl.rememberedValue()
                    // The effect is rebuilt when permissionStatus changes. It is launched keyed on
                    // permissionState, so a new state value restarts it.
                    if (statusChanged || statusEffect === empty) {
                        statusEffect = PermissionStatusEffect(permissionStatus, null, 9)
                        composerImpl.updateRememberedValue(statusEffect)
                    }
                    Effects.launchedEffect(composerImpl, permissionState, statusEffect as Function2<*, *, *>)

                    // Bitwise or, not ||, makes every changed check run and record its input.
                    // Short-circuiting would skip the later checks.
                    val inputsChanged = composerImpl.changedInstance(navController) or
                        composerImpl.changedInstance(activity) or
                        composerImpl.changed(permissionStatus) or
                        composerImpl.changedInstance(permissionLauncher)
                    var routeEffect = composerImpl.rememberedValue()
                    if (inputsChanged || routeEffect === empty) {
                        val effect = RouteEffect(navController, activity, permissionStatus, permissionLauncher, null)
                        composerImpl.updateRememberedValue(effect)
                        routeEffect = effect
                    }
                    // The key is Unit, which never changes, so a rebuilt routeEffect does not
                    // restart the already running effect.
                    Effects.launchedEffect(composerImpl, Unit, routeEffect as Function2<*, *, *>)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
