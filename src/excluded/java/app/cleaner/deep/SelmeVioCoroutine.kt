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

    val performance = subscribers[oi.d_2.PERFORMANCE] as i_2?
    val performanceState = if (performance == null) j.COLLECTION_SDK_NOT_INSTALLED
        else if (performance.a.f()) j.COLLECTION_ENABLED else j.COLLECTION_DISABLED
    val crashlytics = subscribers[oi.d_2.CRASHLYTICS] as i_2?
    val crashlyticsState = if (crashlytics == null) j.COLLECTION_SDK_NOT_INSTALLED
        else if (crashlytics.a.f()) j.COLLECTION_ENABLED else j.COLLECTION_DISABLED
    val dataCollectionStatus = k_2(performanceState, crashlyticsState, sessionsSettings.a())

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

suspend fun runSelmeVio(cleaner: MediaCleanupManager, scope: CoroutineScope): Pair<List<JalneRelModel>, List<List<MediaItem>>> {
    // The five scans run concurrently, and awaitAll returns results in argument order, so the
    // casts below depend on this order: index 0 images, 1 videos, 2 docs, 3 audios, 4 archives.
    val results = awaitAll(
        scope.async(block = ScanSelectionTask(cleaner, null, 0)),
        scope.async(block = ScanSelectionTask(cleaner, null, 1)),
        scope.async(block = ScanSelectionTask(cleaner, null, 2)),
        scope.async(block = ScanSelectionTask(cleaner, null, 3)),
        scope.async(block = ScanSelectionTask(cleaner, null, 4))
    )
    
    val images = results[0] as List<MediaItem>
    val videos = results[1] as List<MediaItem>
    val docs = results[2] as List<MediaItem>
    val audios = results[3] as List<MediaItem>
    val arch = results[4] as List<MediaItem>
    
    val screenshotsAdd = ArrayList<MediaItem>()
    val regularImages = ArrayList<MediaItem>()
    
    // An image is a screenshot if its path mentions one or it lies in a "screenshots" folder
    for (img in images) {
        // Matching ignores case, so "/DCIM/Screenshots/a.png" passes both tests; a path with no
        // parent fails only the folder test.
        if (img.itemPath.contains("screenshot", true) || File(img.itemPath).parentFile?.name.equals("screenshots", true)) {
            screenshotsAdd.add(img)
        } else {
            regularImages.add(img)
        }
    }
    
    Log.d("MainDCUseCaseTAG", "getJalneRelListWithDuplicate: ${regularImages.size}")

    // The casts below read these results by position, so reordering these calls changes which list
    // each name holds.
    val groupResults = awaitAll(
        scope.async(block = SimilarGroupingTask(cleaner, regularImages, null, 0)),
        scope.async(block = MultiStateLambda(2, null, 9)),
        scope.async(block = DuplicateGroupingTask(cleaner, docs, null, 1)),
        scope.async(block = DuplicateGroupingTask(cleaner, audios, null, 0))
    )

    val duplicatePhotos = groupResults[0] as List<List<MediaItem>>
    val extraGroups = groupResults[1] as List<List<MediaItem>>
    val docDuplicates = groupResults[2] as List<List<MediaItem>>
    val audioDuplicates = groupResults[3] as List<List<MediaItem>>

    // Files of at least 10 MB count as large
    val largeFiles = buildList {
        // The limit is 10 × 1,048,576 = 10,485,760 bytes, and a file of exactly that size counts;
        // screenshots are included because this reads the unsplit image list.
        addAll(images.filter { it.size >= 1048576 * 10L })
        addAll(videos.filter { it.size >= 1048576 * 10L })
        addAll(docs.filter { it.size >= 1048576 * 10L })
        addAll(audios.filter { it.size >= 1048576 * 10L })
        addAll(arch.filter { it.size >= 1048576 * 10L })
    }.sortedWith(SortComparator(8))

    // Duplicate photo groups are included too, so their items also appear under DUPLICATE_FILES.
    val duplicateGroups = buildList {
        addAll(duplicatePhotos)
        addAll(extraGroups)
        addAll(docDuplicates)
        addAll(audioDuplicates)
    }
    
    // Categories with no items are dropped, so the list can hold fewer than six entries, or none.
    val result = listOf(
        JalneRelModel(CleanCategory.DUPLICATE_PHOTOS, duplicatePhotos.flatten()),
        JalneRelModel(CleanCategory.SCREEN_SHORTS, screenshotsAdd),
        JalneRelModel(CleanCategory.VIDEOS, videos),
        JalneRelModel(CleanCategory.DUPLICATE_FILES, duplicateGroups.flatten()),
        JalneRelModel(CleanCategory.LARGE_FILES, largeFiles),
        JalneRelModel(CleanCategory.DELETE_APK, arch)
    ).filter { it.mediaItems.isNotEmpty() }
    
    // The second value keeps the group boundaries that the flattened lists lose.
    return Pair(result, duplicateGroups)
}
