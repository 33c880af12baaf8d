/*
 * Groups near-identical media items when variant is 0. Each item, in dateAdded order, is compared
 * with the first item of each existing group, and only groups of two or more are returned. Any
 * other variant logs and returns Unit.
 */
package app.cleanup

import android.util.Log
import app.media.MediaItem
import kotlin.math.abs
import kotlin.math.max

class SimilarGroupingTask(
    private val variant: Int,
    private val owner: MediaCleanupManager,
    private val data: Any?,
) {
    suspend fun run(): Any {
        when (variant) {
            0 -> {
                // For variant 0, data must be a List of MediaItem. An empty list returns an empty
                // group list at once.
                val inputList = data as List<MediaItem>
                val sortedList = inputList.toMutableList()
                if (sortedList.isEmpty()) return emptyList<List<MediaItem>>()
                if (sortedList.size > 1) {
                    // Sorting makes each group's first item its earliest item, so later items are
                    // measured against that anchor, not against their nearest neighbour.
                    sortedList.sortWith(compareBy { it.dateAdded })
                }
                // An item joins the first group whose first item was added within 5 minutes
                // and has a close size, dimensions, aspect ratio and the same type.
                val resultGroups = mutableListOf<MutableList<MediaItem>>()
                for (currentItem in sortedList) {
                    var matchedGroup = false
                    // Groups are tried in creation order and the loop stops at the first match, so
                    // an item close to two anchors joins the older group.
                    for (existingGroup in resultGroups) {
                        val primaryItem = existingGroup.first()
                        val primaryDateAdded = primaryItem.dateAdded
                        val primarySize = primaryItem.size
                        val primaryHeight = primaryItem.height
                        val primaryWidth = primaryItem.width
                        val candidateDateAdded = currentItem.dateAdded
                        val candidateSize = currentItem.size
                        val candidateHeight = currentItem.height
                        val candidateWidth = currentItem.width
                        val timeDiff = abs(primaryDateAdded - candidateDateAdded)
                        // Each difference is divided by the larger value: sizes 1000 and 1080 give
                        // 80*100/1080 ≈ 7.4, within the 10 limit.
                        val sizeDiffPercent = (abs(primarySize - candidateSize) * 100.0) / max(primarySize, candidateSize)
                        val widthDiffPercent = (abs(primaryWidth - candidateWidth) * 100.0) / max(primaryWidth, candidateWidth)
                        val heightDiffPercent = (abs(primaryHeight - candidateHeight) * 100.0) / max(primaryHeight, candidateHeight)
                        // Ratios are compared directly: 1000x750 and 960x720 both give 1.333, so
                        // aspectDiff is 0.
                        val aspectDiff = abs((primaryWidth.toDouble() / primaryHeight) - (candidateWidth.toDouble() / candidateHeight))
                        matchedGroup = timeDiff <= 300_000 &&
                                sizeDiffPercent <= 10.0 &&
                                widthDiffPercent <= 5.0 &&
                                heightDiffPercent <= 5.0 &&
                                aspectDiff <= 0.05 &&
                                primaryItem.mediaType == currentItem.mediaType &&
                                primaryItem.mimeType == currentItem.mimeType
                        if (matchedGroup) {
                            existingGroup.add(currentItem)
                            break
                        }
                    }
                    // An item that matches no group starts a new group and becomes its anchor.
                    if (!matchedGroup) {
                        resultGroups.add(mutableListOf(currentItem))
                    }
                }
                // Single-item groups are dropped.
                return resultGroups.filter { it.size > 1 }
            }
            else -> {
                Log.d("allItemsIsDelete", "PreviewImageScreen: isCalled  false")
                return Unit
            }
        }
    }
}
