package app.ui2

import android.net.Uri
import android.provider.DocumentsContract

/** The document tree of Android/media on the primary volume, the folder the storage picker grants. */
object MediaFolderUris {
    val mediaFolderUri: Uri =
        DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/media")
}
