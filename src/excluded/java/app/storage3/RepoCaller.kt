package app.storage3

import app.environment.AppEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepoCaller(val repo: AppEnvironment) {
    suspend fun loadFromRepo(): Any? {
        // The repository load runs on the IO dispatcher, and only its appList is returned.
        val result = withContext(Dispatchers.IO) {
            repo.loadRepoTask()
        }
        return result.appList
    }
}
