/*
 * Bundles many UI and background actions into one callable with fifteen branches: cases 0 to 13
 * plus a fallback. The case index fixed at construction picks the branch in invoke. Each branch
 * casts the four untyped slots stage, track, index and session to the types it needs, so callers
 * must pair each index with matching arguments or the casts throw ClassCastException. Most
 * branches forward to view models, loggers, ad helpers or coroutine scopes. Case 12 posts purchase
 * details over HTTP and case 13 moves work to a foreground service; every branch returns Unit
 * except case 13, which returns null.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.work.impl.foreground.SystemForegroundService

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID

import kotlin.text.Charsets

import actions.FeatureAction
import ads.AdHelper
import analytics.EventLogger
import billing.PurchaseVerifier
import catalog.ToolItem
import feature.FeatureType
import files.OpenFileLambda
import items.SelectedItem
import lambdas.AnimatableLambda
import lambdas.LaunchLambda
import lambdas.ToolClickLambda
import media.MediaViewModel
import model.MediaFile
import navigation.BackAction
import result.ResultViewModel
import routes.Navigator
import scan.ScanUiState
import selection.SelectionController
import app.state.SignalStrengthState
import signal.SignalStrengthViewModel
import signal.TestStatus
import speedtest.InternetSpeedTestViewModel
import speedtest.SpeedTestUiState
import store.PreferenceStore
import tools.ToolsController
import tracking.ActionTracker

/**
 * Runs one of several captured actions; [caseIndex] selects which one.
 */
class BackgroundTask(stage: Any?, track: Any?, index: Any?, session: Any?, caseIndex: Int) : Function0<Any?> {
    /**
     * Chooses the branch in invoke; any value outside 0 to 13, including negatives, falls to the
     * final else branch that updates the animation state.
     */
    val caseIndex: Int = caseIndex
    /**
     * These slots have no fixed type and each branch casts them itself, so their meaning changes
     * per case; in case 12, for example, they hold the package name, order id, purchase token and
     * product id.
     */
    val stage: Any? = stage
    val track: Any? = track
    val index: Any? = index
    val session: Any? = session

    /**
     * Maps the four purchase strings onto stage, track, index and session in that order and fixes
     * the case to 12, so invoke sends the verification request.
     */
    constructor(packageName: String, orderId: String, purchaseToken: String, productId: String, verifier: PurchaseVerifier) :
        this(packageName, orderId, purchaseToken, productId, 12)

    /**
     * Runs exactly one branch per call, and each call reruns it from scratch with the same
     * captured values.
     */
    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                // Copies three captured values into the sheet state in a fixed pairing: track to
                // e, index to f and session to c.
                val sheetState = this.stage as b1.g3_2
                val first = this.track as w.x_2
                val second = this.index as w.x_2
                val third = this.session as w.x_2
                sheetState.e = first
                sheetState.f = second
                sheetState.c = third
            }
            1 -> {
                val sheetState = this.stage as b1.g3_2
                val scope = this.track as zu.d0_2
                val animatable = this.index as w.b_2
                val onHidden = this.session as Function0<*>
                // Takes the first path only when the sheet currently reads Expanded and a
                // PartiallyExpanded anchor exists; in any other case, such as a sheet already at
                // PartiallyExpanded, the sheet-state lambda with variant 1 runs instead.
                if ((sheetState.d.g as e1.p2_2).getValue() as b1.h3_2 == b1.h3_2.Expanded &&
                    sheetState.d.d().a.containsKey(b1.h3_2.PartiallyExpanded)
                ) {
                    // Both lambdas are handed to the same scope with the same arguments, and
                    // onHidden is not attached on this path.
                    zu.g0_2.v(scope, null, null, AnimatableLambda(animatable, null, 3), 3)
                    zu.g0_2.v(scope, null, null, SheetStateLambda(sheetState, null, 0), 3)
                } else {
                    // onHidden is not invoked here; it is wrapped in HideCompletionLambda and
                    // passed to m on the value the launch call returns.
                    zu.g0_2.v(scope, null, null, SheetStateLambda(sheetState, null, 1), 3).m(HideCompletionLambda(0, onHidden))
                }
            }
            2 -> {
                val scope = this.stage as zu.d0_2
                val controller = this.track as ToolsController
                val onDone = this.index as Function0<*>
                val store = this.session as PreferenceStore
                // Hands the controller, callback and store to a LaunchLambda submitted on the
                // captured scope, and the caller gets no result back.
                zu.g0_2.v(scope, null, null, LaunchLambda(controller, onDone, store, null, 12), 3)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val onSelect = this.stage as Function1<Any?, *>
                val item = this.track as SelectedItem
                val selection = this.index as SelectionController
                val visible = this.session as e1.b1_2
                // The item reaches onSelect before the selection is cleared and the visible flag
                // is set to false, so at callback time the selection is still in place.
                onSelect.invoke(item)
                selection.select(null)
                visible.setValue(false)
            }
            4 -> {
                val adState = this.stage as e1.b1_2
                val tool = this.track as ToolItem
                val logger = this.index as EventLogger
                val onClick = this.session as Function1<*, *>
                // The click handling is not run directly; it goes to AdHelper.runWithAd as a
                // ToolClickLambda tagged with the Tools_Top_Click label.
                AdHelper.runWithAd(adState, "Tools_Top_Click", ToolClickLambda(tool, logger, onClick, 14))
            }
            5 -> {
                val scope = this.stage as zu.d0_2
                val context = this.track as Context
                val onDone = this.index as Function0<*>
                val launcher = this.session as e.m_2
                // The tracking call runs synchronously before the file-opening work is submitted,
                // so it fires even if that work later fails.
                ActionTracker.track()
                zu.g0_2.v(scope, null, null, OpenFileLambda(context, onDone, launcher, null, 1), 3)
            }
            6 -> {
                val viewModel = this.stage as MediaViewModel
                val context = this.track as Context
                // The session object's d.a() gives the list position, which must lie within the
                // list: this lookup sits outside the try below, so an out-of-range value throws to
                // the caller.
                var path = ((this.index as List<*>)[(this.session as k0.b_2).d.a()] as MediaFile).path
                // A null path becomes the empty string so that Uri.parse always receives a
                // non-null argument.
                if (path == null) {
                    path = ""
                }
                val opener = viewModel.fileOpener
                // Asks for any openable content of any MIME type, wrapped in a chooser so the user
                // picks the handling app.
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.setDataAndType(Uri.parse(path), "*/*")
                intent.addCategory("android.intent.category.OPENABLE")
                try {
                    context.startActivity(Intent.createChooser(intent, "Open folder"))
                } catch (ex: Exception) {
                    Toast.makeText(context, opener.context.getString(2131886699), 0).show()
                }
            }
            7 -> {
                val viewModel = this.stage as SignalStrengthViewModel
                val onBack = this.track as Function0<*>
                val logger = this.index as EventLogger
                val state: e1.x2_2 = this.session as e1.b1_2
                // The live view-model status takes priority: while a test is STARTED, back calls
                // stopTest(true) and does not navigate.
                if ((viewModel.uiState.a.getValue() as SignalStrengthState).status == TestStatus.STARTED) {
                    viewModel.stopTest(true)
                } else if ((state.getValue() as SignalStrengthState).isCompleted) {
                    onBack.invoke()
                } else {
                    logger.logEvent("signal_strength_back_clck")
                    onBack.invoke()
                }
            }
            8 -> {
                val logger = this.stage as EventLogger
                val navigateBack = this.track as BackAction
                val viewModel = this.index as ResultViewModel
                val state = this.session as e1.x2_2
                // With no items the screen is left at once after a per-feature back event: JUNK,
                // BATTERY and SECURITY each log their own event, and other feature types log
                // nothing but still navigate back.
                if ((state.getValue() as ScanUiState).items.isEmpty()) {
                    when ((state.getValue() as ScanUiState).featureType) {
                        FeatureType.JUNK -> logger.logEvent("junk_td_scr_back_clck")
                        FeatureType.BATTERY -> logger.logEvent("btry_td_scr_back_clck")
                        FeatureType.SECURITY -> logger.logEvent("security_rslt_scr_back_clck")
                        else -> {}
                    }
                    navigateBack.invoke()
                } else {
                    // With items present the exit dialog is shown instead of navigating.
                    viewModel.setExitDialogVisible(true)
                }
            }
            9 -> {
                val logger = this.stage as EventLogger
                val navigateBack = this.track as BackAction
                val viewModel = this.index as ResultViewModel
                val state: e1.x2_2 = this.session as e1.b1_2
                // Follows the same rule as case 8, reading the state through the e1.b1_2 cast:
                // empty items log the feature's event and go back, otherwise the exit dialog is
                // shown.
                if ((state.getValue() as ScanUiState).items.isEmpty()) {
                    when ((state.getValue() as ScanUiState).featureType) {
                        FeatureType.JUNK -> logger.logEvent("junk_td_scr_back_clck")
                        FeatureType.BATTERY -> logger.logEvent("btry_td_scr_back_clck")
                        FeatureType.SECURITY -> logger.logEvent("security_rslt_scr_back_clck")
                        else -> {}
                    }
                    navigateBack.invoke()
                } else {
                    viewModel.setExitDialogVisible(true)
                }
            }
            10 -> {
                val internetSpeedTestViewModel = this.stage as InternetSpeedTestViewModel
                val adState = this.track as e1.b1_2
                val logger = this.index as EventLogger
                val navigator = this.session as Navigator
                val uiState = internetSpeedTestViewModel._uiState
                // Reset the UI state to a fresh instance
                do {
                    val value = uiState.getValue()
                } while (!uiState.i(value, SpeedTestUiState()))
                // Stopping the test and cancelling jobs happen after the reset; the FeatureAction
                // built with 18 is then routed through runWithAd, and the back event is logged
                // last.
                internetSpeedTestViewModel.stopTest()
                InternetSpeedTestViewModel.cancelJobs(internetSpeedTestViewModel)
                AdHelper.runWithAd(adState, "Feature_Action", FeatureAction(18, navigator, logger))
                logger.logEvent("internet_speed_test_back_clck")
            }
            11 -> {
                val logger = this.stage as EventLogger
                val onLoaded = this.track as Function0<*>
                val showLoading = this.index as e1.b1_2
                val progress = this.session as e1.a1_2
                // Steps run in a fixed order (log, hide loading, set progress to 1.0f) and only
                // then call onLoaded, so the callback runs after the loading state is updated.
                Log.d("SplashScreenTAG", "SplashScreen: ad loaded for splash")
                logger.logEvent("splash_scr_ad_load")
                showLoading.setValue(false)
                (progress as e1.j2_2).i(1.0f)
                onLoaded.invoke()
            }
            12 -> {
                val packageName = this.stage as String
                val orderId = this.track as String
                val purchaseToken = this.index as String
                val productId = this.session as String
                val url = "https://api.example/verify_and_save_verify_and_save"
                var connection: HttpURLConnection? = null
                try {
                    // The connection is wrapped by Firebase Performance instrumentation before
                    // use, and connection keeps a reference so finally can disconnect even when a
                    // later step throws.
                    val urlConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                    connection = urlConnection
                    urlConnection.requestMethod = "POST"
                    // Connect and read each time out after 15 seconds; the timeout surfaces as an
                    // exception handled by the catch below.
                    urlConnection.connectTimeout = 15_000
                    urlConnection.readTimeout = 15_000
                    urlConnection.doInput = true
                    urlConnection.doOutput = true
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")

                    // Each value is URL-encoded as UTF-8 so that characters like & or = inside a
                    // token cannot split fields; an order id a&b, for example, is sent as a%26b.
                    val postData =
                        "package_name=" +
                                URLEncoder.encode(packageName, "UTF-8") + "&order_id=" + URLEncoder.encode(
                            orderId, "UTF-8"
                        ) +
                                "&purchase_token=" + URLEncoder.encode(
                            purchaseToken,
                            "UTF-8"
                        ) + "&product_id=" +
                                URLEncoder.encode(productId, "UTF-8")

                    // use closes the output stream after writing, which completes the request body
                    // before the response code is read.
                    urlConnection.outputStream.use { os: OutputStream ->
                        os.write(postData.toByteArray(Charsets.UTF_8))
                    }

                    val code = urlConnection.responseCode
                    // Any 2xx code reads the normal body; every other code, for example 404 or
                    // 500, reads the error stream instead.
                    val reader = if (code in 200..299)
                        BufferedReader(InputStreamReader(urlConnection.inputStream))
                    else
                        BufferedReader(InputStreamReader(urlConnection.errorStream))

                    // The response is only logged; it is neither parsed nor returned.
                    val resp = reader.use { it.readText() }
                    Log.d("VerifyPurchaseTAG", "verifyPurchase: response: $resp")
                } catch (e: Exception) {
                    // Network and I/O errors are logged and not rethrown, so invoke still returns
                    // Unit.
                    Log.e("VerifyPurchaseTAG", "verifyPurchase: ", e)
                } finally {
                    // Runs on every path, including failures before any stream was opened;
                    // connection stays null only if opening the connection failed.
                    connection?.disconnect()
                }
            }
            13 -> {
                val workManagerUtils = this.stage as u9.m_2
                val id = this.track as UUID
                val foregroundInfo = this.index as k9.o_2
                val context = this.session as Context
                // The id string is the key both for the lookup here and for the maps under the
                // lock below.
                val workSpecId = id.toString()
                val workSpec = workManagerUtils.c.g(workSpecId)
                // Throws when no record exists for the id or when its check reports true; nothing
                // below runs in that case.
                if (workSpec == null || workSpec.b_4.d()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = workManagerUtils.b
                // Under the lock on processor.k the wrapper moves from map g to map f; if g held
                // none, no service start happens here, but the notify intent below is still sent.
                synchronized(processor.k) {
                    k9.w_2.e().f(l9.c_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    val wrapper = processor.g.remove(workSpecId) as l9.a0_2?
                    if (wrapper != null) {
                        // The wake lock is created and acquired only while processor.a is empty,
                        // so later foreground moves reuse the one already held.
                        if (processor.a == null) {
                            val wakeLock = u9.j.a(processor.b, "ProcessorForegroundLck")
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f.put(workSpecId, wrapper)
                        val startIntent = s9.a_2.b(processor.b, l9.q_2.s(wrapper.a_4), foregroundInfo)
                        val processorContext = processor.b
                        // On API 26 and above the start goes through the d4 helper; older versions
                        // call startService directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            d4.a_2.c(processorContext, startIntent)
                        } else {
                            processorContext.startService(startIntent)
                        }
                    }
                }
                val generationalId = l9.q_2.s(workSpec)
                // Built after the lock is released, this intent carries the notification id,
                // service type, notification and the id and generation pair to
                // SystemForegroundService with ACTION_NOTIFY.
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                // Returns null, unlike the other branches, which fall through to return Unit.
                return null
            }
            else -> {
                val firstKey = this.stage
                val animationState = this.track as w.d0_2
                val secondKey = this.index
                val spec = this.session as w.c0_2
                // Rebuilds only when either key differs by != from the stored one, so repeated
                // calls with equal keys change nothing.
                if (firstKey != animationState.a || secondKey != animationState.b) {
                    animationState.a = firstKey
                    animationState.b = secondKey
                    // The new e is built from spec, the current c and both keys after they are
                    // stored; the i.b flag is then set true, f cleared and g set.
                    animationState.e = w.f1_2(spec, animationState.c, firstKey, secondKey, null)
                    (animationState.i.b as e1.p2_2).setValue(true)
                    animationState.f = false
                    animationState.g = true
                }
            }
        }
        return Unit
    }
}
