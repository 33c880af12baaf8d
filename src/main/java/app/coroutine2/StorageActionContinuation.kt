/*
 * A suspend function object that, when invoked, passes flag to one of the owner MediaLoader's five
 * update methods, chosen by caseIndex.
 */
package app.coroutine2

import kotlinx.coroutines.CoroutineScope

class StorageActionContinuation(
    val owner: MediaLoader,
    val flag: Boolean,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any caseIndex outside 0 to 3, including negatives, falls through to updateApks.
        when (caseIndex) {
            0 -> owner.updateVideos(flag)
            1 -> owner.updateImages(flag)
            2 -> owner.updateAudios(flag)
            3 -> owner.updateDocuments(flag)
            else -> owner.updateApks(flag)
        }


    }

}
