/*
 * Produces, on demand, either a file next to the coordinator's base file or a SharedCounter backed
 * by the counter file; kind selects which. Each file path is formed by appending a suffix to the
 * base file's absolute path, and kind 1 calls kind 0 to obtain the counter file.
 */
package app.consent

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException

internal class FileProducer<T>(private val holder: FileCoordinator<T>, private val kind: Int) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
        0 -> {
            File(holder.baseFile.absolutePath.plus(holder.counterSuffix)).also {
                FileCoordinator.prepareFile(holder, it)
            }
        }
        1 -> {
            // The native library is loaded before any SharedCounter.nativeCounter call below.
            System.loadLibrary("datastore_shared_counter")
            val counterFile = FileProducer(holder, 0).invoke() as File
            val counterFileDescriptor = ParcelFileDescriptor.open(
                counterFile,
                ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE
            )
            // The descriptor is closed on both success and failure. The counter is built from the
            // value the create call returns.
            try {
                val fileDescriptor = counterFileDescriptor.fd
                val fileLitePointer = SharedCounter.nativeCounter.nativeTruncateFile(fileDescriptor)
                // A nonzero truncate result counts as failure, while the create call signals
                // failure only with a negative value.
                if (fileLitePointer != 0) {
                    throw IOException("Failed to truncate counter file")
                }
                val fdLitePointer = SharedCounter.nativeCounter.nativeCreateSharedCounter(fileDescriptor)
                if (fdLitePointer < 0) {
                    throw IOException("Failed to mmap counter file")
                }
                SharedCounter(fdLitePointer)
            } finally {
                counterFileDescriptor.close()
            }
        }
        else -> {
            File(holder.baseFile.absolutePath.plus(holder.siblingSuffix)).also {
                FileCoordinator.prepareFile(holder, it)
            }
        }
    }
  }
}
