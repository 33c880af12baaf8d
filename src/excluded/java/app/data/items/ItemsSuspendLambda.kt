/*
 * When code is 0, calls z on the repository's api (cast to a0_2) with the stored media list, and
 * calls A for any other code, returning that call's result.
 */
package app.data.items

import androidx.appcompat.widget.a0_2
import app.di6.BillingRepository
import app.media.MediaItem

class ItemsSuspendLambda(
    private val loading: BillingRepository,
    private val payload: List<MediaItem>,
    private val code: Int
) {
    suspend fun invoke(): Any? {
        val api = loading.api as a0_2
        return if (code == 0) {
            api.z(payload)
        } else {
            api.A(payload)
        }
    }
}
