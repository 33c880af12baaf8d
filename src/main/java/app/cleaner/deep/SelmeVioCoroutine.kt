/*
 * Sorts device media into cleanup categories in two concurrent waves: five per-type scans first,
 * then grouping scans over their results. Images are split into screenshots and the rest, and only
 * the rest go to duplicate grouping.
 */
package app.cleaner.deep

import android.util.Log
import app.cleanup.MediaCleanupManager
import app.cleanup.ScanSelectionTask
import app.cleanup.SimilarGroupingTask
import app.cleanup.SortResultsTask
import app.selmevio.model.JalneRelModel
import app.media.MediaItem
import app.sorting.SortComparator
import app.ui2.CleanCategory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun runSelmeVio(cleaner: MediaCleanupManager, scope: CoroutineScope): Pair<List<JalneRelModel>, List<List<MediaItem>>> {
    // The five scans run concurrently, and awaitAll returns results in argument order, so the
    // casts below depend on this order: index 0 images, 1 videos, 2 audios, 3 docs, 4 archives.
    val results = awaitAll(
        scope.async { SortResultsTask(0, cleaner).run() },
        scope.async { SortResultsTask(1, cleaner).run() },
        scope.async { SortResultsTask(2, cleaner).run() },
        scope.async { SortResultsTask(3, cleaner).run() },
        scope.async { SortResultsTask(4, cleaner).run() }
    )
    
    val images = results[0] as List<MediaItem>
    val videos = results[1] as List<MediaItem>
    val docs = results[3] as List<MediaItem>
    val audios = results[2] as List<MediaItem>
    val arch = results[4] as List<MediaItem>
    
    val screenshotsAdd = ArrayList<MediaItem>()
    val regularImages = ArrayList<MediaItem>()
    
    // An image is a screenshot if its path mentions one or it lies in a "screenshots" folder
    for (img in images) {
        // When a file has no parent folder, parentFile is null and the nullable equals returns
        // false, so the image is counted as regular.
        if (img.itemPath.contains("screenshot", true) || File(img.itemPath).parentFile?.name.equals("screenshots", true)) {
            screenshotsAdd.add(img)
        } else {
            regularImages.add(img)
        }
    }
    
    Log.d("MainDCUseCaseTAG", "getJalneRelListWithDuplicate: ${regularImages.size}")

    // This wave needs regularImages, so it can only start after the first awaitAll. The casts
    // below rely on this argument order.
    val groupResults = awaitAll(
        scope.async { SimilarGroupingTask(0, cleaner, regularImages).run() },
        scope.async { ScanSelectionTask(cleaner, regularImages).run() },
        scope.async { ScanSelectionTask(cleaner, docs).run() },
        scope.async { ScanSelectionTask(cleaner, audios).run() }
    )

    val duplicatePhotos = groupResults[0] as List<List<MediaItem>>
    val extraGroups = groupResults[1] as List<List<MediaItem>>
    val docDuplicates = groupResults[2] as List<List<MediaItem>>
    val audioDuplicates = groupResults[3] as List<List<MediaItem>>

    // Files of at least 10 MB count as large
    val largeFiles = buildList {
        // The threshold is 10 × 1,048,576 = 10,485,760 bytes. A file of exactly that size is
        // included because the test is >=.
        addAll(images.filter { it.size >= 1048576 * 10L })
        addAll(videos.filter { it.size >= 1048576 * 10L })
        addAll(docs.filter { it.size >= 1048576 * 10L })
        addAll(audios.filter { it.size >= 1048576 * 10L })
        addAll(arch.filter { it.size >= 1048576 * 10L })
    }.sortedWith(SortComparator(8))

    // Groups are kept intact here for the returned pair, while the category models below get
    // flattened lists. Duplicate photos therefore appear in both DUPLICATE_PHOTOS and
    // DUPLICATE_FILES.
    val duplicateGroups = buildList {
        addAll(duplicatePhotos)
        addAll(extraGroups)
        addAll(docDuplicates)
        addAll(audioDuplicates)
    }
    
    // Category order is fixed, but empty categories are dropped, so the list holds zero to six
    // models.
    val result = listOf(
        JalneRelModel(CleanCategory.DUPLICATE_PHOTOS, duplicatePhotos.flatten()),
        JalneRelModel(CleanCategory.SCREEN_SHORTS, screenshotsAdd),
        JalneRelModel(CleanCategory.VIDEOS, videos),
        JalneRelModel(CleanCategory.DUPLICATE_FILES, duplicateGroups.flatten()),
        JalneRelModel(CleanCategory.LARGE_FILES, largeFiles),
        JalneRelModel(CleanCategory.DELETE_APK, arch)
    ).filter { it.mediaItems.isNotEmpty() }
    
    return Pair(result, duplicateGroups)
}
