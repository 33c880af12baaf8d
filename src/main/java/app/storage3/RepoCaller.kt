/*
 * Loads the repository task on the IO dispatcher and returns only its appList, typed as Any?.
 */
package app.storage3

import app.report.RarelyAppsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepoCaller(val repository: RarelyAppsRepository) {
    suspend fun loadFromRepo(): Any? {
        val result = withContext(Dispatchers.IO) {
            repository.loadRepoTask()
        }
        return result.appList
    }
}
