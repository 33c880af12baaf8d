/*
 * Two suspend entry points. The first builds a NativePlacementLoader from all its arguments plus
 * the scope and passes it to r0_2.j together with flow. The second builds a Session Start event
 * from SessionDetails, the installation id and the publisher's fields, sends it through
 * publisher.d, and logs the outcome under the FirebaseSessions tag.
 */
package app.cleaner.deep

import android.util.Log
import app.callbacks.ResultCallback
import app.cleanup.DuplicateGroupingTask
import app.cleanup.MediaCleanupManager
import app.cleanup.ScanSelectionTask
import app.cleanup.SimilarGroupingTask
import app.selmevio.model.JalneRelModel
import app.media.MediaItem
import app.sorting.SortComparator
import app.tasks.MultiStateLambda
import app.tasks.StepAction
import app.ui2.CleanCategory
import com.google.firebase.sessions.SessionDetails
import cv.c1_2
import cv.r0_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ni.c0_2
import ni.g0_2
import ni.i0_2
import ni.j
import ni.k_2
import tg.i_2

suspend fun runNativePlacementLoad(stepAction: StepAction, flow: c1_2, resultCallback: ResultCallback, setup: MonetizationSetup, appId: String, list: ArrayList<Any>, list1: List<Any>, scope: CoroutineScope) {
    r0_2.j(flow, NativePlacementLoader(stepAction, flow, resultCallback, setup, appId, list, list1, null, scope))
}

suspend fun runSessionStart(publisher: g0_2, sessionDetails: SessionDetails) {
    // When this check fails, the function returns before any id is read or any event is built or
    // logged.
    if (!g0_2.a(publisher)) return
    val installationId = ni.u_2.c.a(publisher.b)
    val firebaseApp = publisher.a
    val sessionsSettings = publisher.c
    val subscribers = oi.c_2.b()
    val firebaseInstallationId = installationId.a
    val firebaseAuthenticationToken = installationId.b

    val sessionId = sessionDetails.sessionId
    val firstSessionId = sessionDetails.firstSessionId
    val sessionIndex = sessionDetails.sessionIndex
    val sessionStartTimestampUs = sessionDetails.sessionStartTimestampUs

    // A subscriber missing from the map gives COLLECTION_SDK_NOT_INSTALLED; otherwise a.f() picks
    // enabled or disabled. Crashlytics below follows the same rule, and both states go into k_2
    // with sessionsSettings.a().
    val performance = subscribers[oi.d_2.PERFORMANCE] as i_2?
    val performanceState = if (performance == null) j.COLLECTION_SDK_NOT_INSTALLED
        else if (performance.a.f()) j.COLLECTION_ENABLED else j.COLLECTION_DISABLED
    val crashlytics = subscribers[oi.d_2.CRASHLYTICS] as i_2?
    val crashlyticsState = if (crashlytics == null) j.COLLECTION_SDK_NOT_INSTALLED
        else if (crashlytics.a.f()) j.COLLECTION_ENABLED else j.COLLECTION_DISABLED
    val dataCollectionStatus = k_2(performanceState, crashlyticsState, sessionsSettings.a())

    // The installation id's a and b fill the installation id and authentication token slots, and
    // the four session fields pass through unchanged.
    val sessionInfo = i0_2(sessionId, firstSessionId, sessionIndex, sessionStartTimestampUs, dataCollectionStatus, firebaseInstallationId, firebaseAuthenticationToken)
    val sessionEvent = c0_2(sessionInfo, ni.d0_2.a(firebaseApp))

    // Only a RuntimeException is caught and logged; other exceptions still reach the caller.
    try {
        publisher.d.a(sessionEvent)
        Log.d("FirebaseSessions", "Successfully logged Session Start event.")
    } catch (e: RuntimeException) {
        Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
    }
}
