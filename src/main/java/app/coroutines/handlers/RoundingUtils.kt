package app.coroutines.handlers

import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * The speed tester: [sequence] parallel HTTP streams against [url], for [maxBytes] seconds each way.
 * The measuring loops (app.allapps.CoroutineTask kinds 1 and 2) read the byte counters through
 * [roundedValue].
 */
class RoundingUtils {

    /** Start of the running phase, in milliseconds. */
    @JvmField
    var timestampMillis: Long = 0L

    /** Seconds elapsed in the running phase. */
    @JvmField
    var rawValue: Double = 0.0

    /** Length of each phase in seconds. */
    @JvmField
    var maxBytes: Int = 0

    @JvmField
    var url: String? = null

    /** Number of parallel streams. */
    @JvmField
    var sequence: Int = 0

    /** Error sink: a TaggedDelegate over the screen's ViewModel. */
    @JvmField
    var payload: Any? = null

    /** Seconds after which a phase ends. */
    val scale: Int
        get() = maxBytes

    /** Upload target; the test server takes uploads at the download URL. */
    val label: String?
        get() = url

    /** Current speed in Mbps of the running phase: bytes * 8 / 1e6 / elapsed seconds. */
    val roundedValue: Double
        get() {
            if (rawValue <= 0.0) return 0.0
            val bytes = if (isDownloading) instanceCount else uploadFileSize
            return roundToCents(bytes * 8.0 / 1E6 / rawValue)
        }

    private fun elapsedSeconds(): Double = (System.currentTimeMillis() - timestampMillis) / 1000.0

    /** Reads [url] to its end, or until the phase ends or the test stops, counting the bytes. */
    fun downloadStream() {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val input: InputStream = connection.inputStream
            val buffer = ByteArray(16 * 1024)
            while (!isStopped && !isEnabled && elapsedSeconds() < scale) {
                val read = input.read(buffer)
                if (read < 0) break
                addDownloaded(read.toLong())
            }
            input.close()
        } finally {
            connection.disconnect()
        }
    }

    /** Posts blocks of [UPLOAD_BLOCK] bytes to [target] until the phase ends or the test stops. */
    fun uploadPayload(target: URL, counter: Ref.LongRef) {
        val block = ByteArray(UPLOAD_BLOCK)
        while (!isStopped && !isInitialized && elapsedSeconds() < scale) {
            val connection = target.openConnection() as HttpURLConnection
            try {
                connection.doOutput = true
                connection.requestMethod = "POST"
                connection.setFixedLengthStreamingMode(block.size)
                connection.outputStream.use { it.write(block) }
                connection.responseCode
                counter.element += block.size
                addUploaded(block.size.toLong())
            } finally {
                connection.disconnect()
            }
        }
    }

    companion object {

        private const val UPLOAD_BLOCK = 256 * 1024

        /** Bytes downloaded in this run, by all streams. */
        @JvmField
        @Volatile
        var instanceCount: Long = 0L

        /** Set when a download stream fails: ends the download phase. */
        @JvmField
        @Volatile
        var isEnabled: Boolean = false

        /** Set when an upload stream fails: ends the upload phase. */
        @JvmField
        @Volatile
        var isInitialized: Boolean = false

        /** Bytes uploaded in this run, by all streams. */
        @JvmField
        @Volatile
        var uploadFileSize: Long = 0L

        /** The user's stop. */
        @JvmField
        @Volatile
        var isStopped: Boolean = false

        @JvmField
        @Volatile
        var isDownloading: Boolean = false

        private val lock = Any()

        private fun addDownloaded(bytes: Long) = synchronized(lock) { instanceCount += bytes }

        private fun addUploaded(bytes: Long) = synchronized(lock) { uploadFileSize += bytes }

        @JvmStatic
        fun roundToCents(value: Double): Double {
            // BigDecimal(Double) throws NumberFormatException for NaN or infinity, so those inputs
            // come back as 0.0.
            val bigDecimal = try {
                BigDecimal(value)
            } catch (e: Exception) {
                return 0.0 // Return 0.0 for invalid input
            }
            // Rounding uses the exact binary value of the double: 1.005 is stored as
            // 1.00499999..., so it rounds to 1.0, not 1.01.
            val roundedValue = bigDecimal.setScale(2, RoundingMode.HALF_UP)
            return roundedValue.toDouble()
        }

        @JvmStatic
        fun roundHalfUpToCents(d: Double): Double {
            // NaN and infinities fail here and map to 0.0, as in roundToCents.
            val bigDecimal = try {
                BigDecimal(d)
            } catch (e: Exception) {
                return 0.0
            }
            return bigDecimal.setScale(2, RoundingMode.HALF_UP).toDouble()
        }
    }
}
