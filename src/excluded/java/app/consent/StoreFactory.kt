package app.consent

import app.corruption.ConfiguredCorruptionHandler
import app.fallback.NullCorruptionHandler
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlinx.coroutines.delay

/**
 * Factory for creating DataStore instances.
 */
internal object StoreFactory {
    /**
     * Acquires a FileLock with exponential back-off on [IOException].
     *
     * Delay sequence (ms): 10, 20, 40, 80, …, while the delay stays at or below 60 000.
     * Rethrows anything that is not a transient deadlock error.
     */
    suspend fun lockWithRetry(stream: java.io.FileOutputStream): FileLock {
        var delayMs = 10L
        val maxDelayMs = 60_000L

        // Doubling from 10 ms allows 13 waits (10 up to 40 960 ms, 81 910 ms in total) before the
        // delay reaches 81 920 and the loop ends.
        while (delayMs <= maxDelayMs) {
            try {
                // Locks the whole file exclusively, from position 0 for Long.MAX_VALUE bytes.
                return stream.channel.lock(0, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                // Only a message containing this text is retried; any other IOException, including
                // one with a null message, is rethrown at once.
                val isTransient = e.message?.contains("Resource deadlock would occur") == true
                if (isTransient) {
                    delay(delayMs)
                    delayMs *= 2
                } else {
                    throw e
                }
            }
        }
        // Final attempt — let the exception propagate.
        return stream.channel.lock(0, Long.MAX_VALUE, false)
    }
    /**
     * Creates a new DataStore instance.
     *
     * @param T The type of data being stored
     * @param serializer Serializer for data T
     * @param corruptionHandler Optional handler for data corruption
     * @param migrations List of migrations to apply
     * @param scope Coroutine scope for the store
     * @param produceFile Function that produces the file to use for storage
     * @return A new DataStore instance
     */
    fun <T : Any> createStore(
        serializer: Serializer<T>,
        corruptionHandler: ConfiguredCorruptionHandler<T>? = null,
        migrations: List<Migration<T>> = emptyList(),
        scope: ev.c_2,
        produceFile: () -> java.io.File
    ): DataStoreImpl<T> {
        // Create file storage
        val storage = FileStorage(
            serializer = serializer,
            produceFile = produceFile
        )
        
        // Create a no-op handler if none was provided
        val handler: CorruptionHandler<T> = corruptionHandler ?: NullCorruptionHandler()
        
        // Create data store with migrations
        val consolidatedMigration = ConsolidatedMigration(migrations, null, 0)
        
        // The store always gets exactly one migration, a ConsolidatedMigration wrapping the list,
        // even when the list is empty.
        return DataStoreImpl(
            storage = storage,
            migrations = listOf(consolidatedMigration),
            corruptionHandler = handler,
            scope = scope
        )
    }

}
