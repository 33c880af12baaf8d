/*
 * Reads viewPagerPos from the state held in pageState and passes it to pager.g. Kind 0 expects a
 * PreviewImageScreenState, and any other kind expects a CompressPhotoState.
 */
package app.ads

import app.preview.PreviewImageScreenState
import app.tasks2.CompressPhotoState
import e1.b1_2
import k0.x_2
import zu.d0_2

class RefreshDelayCoroutine(
    @JvmField val pager: x_2,
    @JvmField val pageState: b1_2,
    @JvmField val kind: Int
) {
    suspend fun invoke(scope: d0_2) {
        val page = when (kind) {
            // If pageState holds the other state type for this kind, the cast throws
            // ClassCastException.
            0 -> (pageState.value as PreviewImageScreenState).viewPagerPos
            else -> (pageState.value as CompressPhotoState).viewPagerPos
        }
        pager.g(page)
    }
}
