package app.consent

import java.io.File
import java.io.FileOutputStream

/**
 * A [FileReadScope] that can also write.
 * This class is responsible to write the content to a file and needs a
 * [Serializer] object to perform this operation. The file content is
 * synced with the storage after write.
 */
internal class SyncFileWriter<T : Any>(file: File, serializer: Serializer<T>) :
  FileReadScope<T>(file, serializer), WriteScope<T> {

  override suspend fun write(t: T) {
    // Writing through a closed scope fails with IllegalStateException.
    check(closed.get() == false) { "This scope has already been closed." }
    FileOutputStream(file).use { fos: FileOutputStream ->
      serializer.writeTo(t, SessionUtils(fos))
      // Syncing before the stream closes pushes the bytes to storage, not just the OS cache.
      fos.fd.sync()
    }
  }
}
