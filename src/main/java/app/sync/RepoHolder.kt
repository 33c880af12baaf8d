package app.sync

import app.wiring.DaoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gives the blocker screens the blocked-notification table through [repository].
 */
class RepoHolder(val repository: DaoHolder){

    /**
     * Deletes the stored notification with this id.
     */
    suspend fun clearEntry(id: Int) = withContext(Dispatchers.IO) {
        repository.dao.delete(id)
    }
}
