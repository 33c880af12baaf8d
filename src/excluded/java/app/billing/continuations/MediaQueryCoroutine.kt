/*
 * Top-level suspend helpers that each do one step for the view model, repository or ad manager
 * passed as their first argument. They cover MediaStore queries that turn cursor rows into
 * MediaItem lists, walks of a media folder on disk, duplicate detection by size and then by
 * sampled MD5, app usage reports from UsageStatsManager, purchase and premium updates, selection
 * toggles, ad-shown callbacks and a single-slot job restart. Every MediaStore query follows the
 * same path: query, resolve column indexes, walk the cursor, filter rows, build items with
 * millisecond dates and formatted sizes, then sort by the saved order or by date, and any
 * exception gives an empty list. The UI helpers read one snapshot of uiState.value, build a
 * changed copy and write it back through the view model. Work started in viewModelScope is
 * launched and not awaited.
 */
package app.billing.continuations

import admob.AppOpenAdManager
import admob.InterstitialAdManager
import admob.InterstitialPreloadAdManager
import admob.RewardedAdManager
import admob.RewardedPreloadAdManager
import ads.state.AdState
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.a0_2
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection
import app.appmanager.AppManagerViewModel
import apps.DocumentMimeType
import billing.PurchaseState
import callbacks.ShowAdListener
import com.mobile.monetization.core.exceptions.RewardNotEarnedException
import dashboard.DashboardState
import events.AppManagerEvent
import events.UninstallCompleted
import folders.MediaFolderViewModel
import format.formatSize
import home.HomeViewModel
import insights.collectAppUsageData
import insights.formatDuration
import jobs.SingleJobRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.media.MediaItem
import media.MediaType
import mediastore.projection
import mediastore.uri
import n8.l_2
import periods.AppUsagePeriod
import permissions.hasUsageStatsPermission
import premium.PremiumScreenState
import premium.PremiumViewModel
import app.usage2.AppReportDTO
import repository.ApkRepository
import repository.AudioRepository
import repository.CacheRepository
import repository.DocumentRepository
import repository.EmptyFileRepository
import repository.EmptyFolderRepository
import repository.FolderFileRepository
import repository.ImageRepository
import repository.JunkFileRepository
import repository.VideoRepository
import repository.ZeroByteFileRepository
import sorting.isJunkFile
import sorting.loadOrder
import storage.DuplicateRepository
import storage.formatDate
import storage.formatDateTime
import storage.getLongOrDefault
import storage.getMediaFolderPath
import storage.getStringOrUnknown
import storage.mimeTypeInfo
import storage.sortMediaItems
import storage.supportsBucketColumns
import usage.AppUsageRepository
import whatsapp.WaMapRepositoryImpl
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale

/**
 * Two MiB, that is 2 × 1024 × 1024 = 2,097,152 bytes. partialMd5 uses it both as the read buffer
 * size and as the width of each sampled window, and it fits in an Int, so toInt() for the buffer
 * is exact.
 */
private const val CHUNK_SIZE = 2 * 1024 * 1024L

// Folder path/name pair of a row: bucket columns where available, else the parent directory.
private fun Cursor.folderInfo(filePath: String): Pair<String, String> {
    // On this branch the pair is (bucket display name, bucket id), both read as strings, and
    // callers destructure it as (folderName, bucketId).
    if (supportsBucketColumns()) {
        val bucketName = getStringOrUnknown(getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
        val bucketId = getStringOrUnknown(getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
        return Pair(bucketName, bucketId)
    }
    // The fallback derives both values from the path, so "/sdcard/Music/a.mp3" gives
    // ("/sdcard/Music", "Music"). A bare file name has no parent, so it gives ("Unknown",
    // "Unknown").
    val parentFile = File(filePath).parentFile
    val name = parentFile?.name ?: "Unknown"
    val path = parentFile?.path ?: "Unknown"
    return Pair(path, name)
}

suspend fun updatePurchaseState(holder: a0_2, state: PurchaseState) {
    // The lambda ignores the current value, so this is a plain replacement, applied through the
    // state flow's atomic update.
    holder.a_4.update { state }
}

suspend fun <R> useRawConnection(connection: l_2, block: (SQLiteConnection) -> R): R {
    // The cast throws ClassCastException when connection does not also implement
    // RawConnectionAccessor. block then runs directly on the raw connection with nothing added
    // around it, and its result is returned as is.
    val rawConnection = (connection as RawConnectionAccessor).rawConnection
    return block(rawConnection)
}

suspend fun loadIfNeeded(viewModel: HomeViewModel, uiState: State<DashboardState>) {
    // Only a dashboard that is not yet loaded triggers a refresh. The refresh is launched in
    // viewModelScope and not awaited, so each call made while isLoaded is still false starts
    // another one.
    if (!uiState.value.isLoaded) {
        viewModel.viewModelScope.launch { viewModel.refresh(50L) }
    }
}

/**
 * Returns groups of two or more items whose size and sampled MD5 both match. Example: with sizes
 * 10, 10 and 20, the 20-byte item is never opened, and the two 10-byte items form a group only if
 * their hashes are equal.
 */
suspend fun findDuplicates(items: List<MediaItem>, repository: DuplicateRepository): List<List<MediaItem>> {
    val duplicates = ArrayList<List<MediaItem>>()
    // Size groups with a single item are dropped before hashing, so files without a same-size
    // partner are never read.
    val sameSizeGroups = items.groupBy { it.size }.filter { it.value.size > 1 }
    for ((_, group) in sameSizeGroups) {
        // LinkedHashMap keeps the hash groups in the order in which their first member appears in
        // items.
        val hashGroups = LinkedHashMap<String, MutableList<MediaItem>>()
        for (item in group) {
            // item.uri is parsed back from the string stored by the query functions. Only size and
            // the sampled windows are compared, and bytes outside those windows play no part.
            val hash = partialMd5(repository.context, Uri.parse(item.uri))
            // Items whose hash is null (empty or unreadable files) are left out of every group.
            if (hash != null) {
                hashGroups.getOrPut(hash) { ArrayList() }.add(item)
            }
        }
        duplicates.addAll(hashGroups.values.filter { it.size > 1 })
    }
    return duplicates
}

// MD5 over the first, middle and last chunk of the file; null for empty or unreadable files.
private fun partialMd5(context: Context, uri: Uri): String? {
    try {
        val digest = MessageDigest.getInstance("MD5")
        // When openFileDescriptor returns null, the block is skipped and the digest of no input is
        // returned instead of null. use closes the descriptor and the stream even on the early
        // return below.
        context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                // The channel shares the stream's file position, so moving the channel decides
                // where the next stream.read begins.
                val size = channel.size()
                // Because use is inline, this return leaves partialMd5 itself, so a zero-length
                // file yields null.
                if (size <= 0L) return null
                val buffer = ByteArray(CHUNK_SIZE.toInt())
                // A file of at most one chunk is hashed with a single read call. read may return
                // fewer bytes than requested, and only the bytes actually read reach the digest.
                if (size <= CHUNK_SIZE) {
                    val read = stream.read(buffer)
                    if (read > 0) digest.update(buffer, 0, read)
                } else {
                    val read = stream.read(buffer)
                    if (read > 0) digest.update(buffer, 0, read)
                    // A middle window is taken only above two chunks. For a 3 MiB file, the first
                    // and last windows already overlap and together cover the whole file.
                    if (size > CHUNK_SIZE * 2) {
                        // This centres the window on the midpoint. For a 10 MiB file (10,485,760
                        // bytes) it starts at 5,242,880 − 1,048,576 = 4,194,304 and reaches
                        // 6,291,456.
                        channel.position(size / 2 - CHUNK_SIZE / 2)
                        val middleRead = stream.read(buffer)
                        if (middleRead > 0) digest.update(buffer, 0, middleRead)
                    }
                    // The last window ends at end of file, so for 10 MiB it starts at 10,485,760 −
                    // 2,097,152 = 8,388,608.
                    channel.position(size - CHUNK_SIZE)
                    val lastRead = stream.read(buffer)
                    if (lastRead > 0) digest.update(buffer, 0, lastRead)
                }
            }
        }
        // Each of the 16 digest bytes becomes two lowercase hex digits, giving the 32-character
        // key used for grouping.
        return digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        return null
    }
}

suspend fun loadOffers(viewModel: PremiumViewModel, screenState: State<PremiumScreenState>) {
    // Both id lists come from the same snapshot of screenState. fetchOffers is launched in
    // viewModelScope and this function returns without waiting for it.
    val productIds = screenState.value.productIds
    val subscriptionIds = screenState.value.subscriptionIds
    Log.d("PremiumScreenViewModelTAG", "loadOffers: subscriptionIds $subscriptionIds")
    viewModel.viewModelScope.launch { viewModel.fetchOffers(productIds, subscriptionIds) }
}

suspend fun handlePurchaseState(viewModel: PremiumViewModel, state: PurchaseState) {
    val premiumPreferences = viewModel.premiumPreferences
    when (state) {
        // Loading and Failed leave both the purchased product set and the premium flag untouched.
        PurchaseState.Loading -> Unit
        PurchaseState.NoPurchases -> {
            viewModel.setPurchasedProducts(emptySet())
            // Premium is cleared only while the billing manager reports a connection. A
            // NoPurchases state seen while disconnected still empties the product set but keeps
            // the stored flag.
            if (viewModel.billingManager.isConnected()) {
                premiumPreferences.setPremium(false)
            }
        }
        PurchaseState.Failed -> Unit
        is PurchaseState.Purchased -> {
            emptyList<String>()
            // Any Purchased state turns premium on, whatever purchases it holds.
            premiumPreferences.setPremium(true)
            val purchases = state.result.purchases
            purchases.forEach { purchase ->
                Log.d("PremiumScreenViewModelTAG", "checkPurchase: PlaySubscribedOffer = $purchase")
            }
            // Only the first product of each purchase is kept, with an empty string for a purchase
            // that has none, and toSet drops repeats. Example: products ["a","b"], ["a"] and []
            // give {"a", ""}.
            val productIds = purchases.map { purchase ->
                val products = purchase.products
                if (products.isNotEmpty()) products[0] else ""
            }
            viewModel.setPurchasedProducts(productIds.toSet())
        }
    }
}

suspend fun toggleFileSelection(viewModel: MediaFolderViewModel, path: String) {
    val state = viewModel.uiState.value
    // Everything is read from one snapshot of uiState. A missing folder list becomes empty, so
    // updateFolders then receives an empty list.
    val folders = state.folders.data?.toMutableList() ?: ArrayList()
    val selectedFolderIds = state.selectedFolderIds?.toList()
    // A null selection means every folder is searched; otherwise only folders whose id is in the
    // selection are. In those folders, each item whose path equals path flips isSelected, so one
    // path present in two searched folders flips in both.
    val updatedFolders = folders.map { folder ->
        if (selectedFolderIds == null || selectedFolderIds.contains(folder.id)) {
            folder.copy(items = folder.items.map { item ->
                if (item.path == path) item.copy(isSelected = !item.isSelected) else item
            })
        } else {
            folder
        }
    }
    viewModel.updateFolders(updatedFolders)
}

/**
 * Lists APK and AAB files found by MediaStore, each with an icon loaded while the cursor is open,
 * sorted by the order saved in preferences.
 */
suspend fun queryApks(repository: ApkRepository, mediaType: MediaType): List<MediaItem> {
    val context = repository.context
    val contextProvider = repository.contextProvider
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        // The selection keeps only rows with the Android package MIME type, and the path suffix
        // check below narrows the rows further.
        val cursor: Cursor? = repository.contentResolver.value.query(
            uri(mediaType),
            projection(mediaType),
            "mime_type = ?",
            arrayOf("application/vnd.android.package-archive"),
            null
        )

        cursor?.use { c ->
            if (c.moveToFirst()) {
                val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)

                // The two loops differ only in where folder data comes from: the bucket columns,
                // or the parent directory of the row's path.
                if (supportsBucketColumns()) {
                    val bucketIdColumn = c.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
                    val bucketNameColumn = c.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                    while (!c.isAfterLast) {
                        val filePath: String = c.getStringOrUnknown(dataColumn)
                        val id: Long = c.getLongOrDefault(idColumn)
                        val bucketId = c.getLongOrDefault(bucketIdColumn)
                        // DATE_MODIFIED is stored in seconds, and multiplying by 1000 gives the
                        // milliseconds the formatters expect; for example, 60 becomes 60,000.
                        val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                        val fileSize = c.getLongOrDefault(sizeColumn)
                        // Only paths ending in lowercase ".apk" or ".aab" become items. Other rows
                        // are skipped, but the cursor still advances past them.
                        if (filePath.endsWith(".aab") || filePath.endsWith(".apk")) {
                            val mimeType = c.getStringOrUnknown(mimeTypeColumn)
                            val displayName = c.getStringOrUnknown(displayNameColumn)
                            // The item URI is built on the external Files collection from the row
                            // id, whatever collection mediaType queried.
                            val uri = ContentUris.withAppendedId(
                                MediaStore.Files.getContentUri("external"),
                                id
                            ).toString()
                            val bucketName = c.getStringOrUnknown(bucketNameColumn)
                            // On this branch, folderName receives the numeric bucket id as text
                            // and bucketId receives the bucket display name.
                            mediaItems.add(
                                MediaItem(
                                    id = id,
                                    name = displayName,
                                    path = filePath,
                                    uri = uri,
                                    date = dateTaken,
                                    formattedDate = dateTaken.formatDateTime(),
                                    size = fileSize,
                                    formattedSize = formatSize(contextProvider.context, fileSize),
                                    folderName = bucketId.toString(),
                                    bucketId = bucketName,
                                    mimeType = mimeType,
                                    icon = repository.loadApkIcon(context, filePath),
                                    mediaType = mediaType
                                )
                            )
                        }
                        // The advance sits outside the suffix check, so every row is visited
                        // exactly once.
                        c.moveToNext()
                    }
                } else {
                    while (!c.isAfterLast) {
                        val filePath: String = c.getStringOrUnknown(dataColumn)
                        val id: Long = c.getLongOrDefault(idColumn)
                        // Without bucket columns, folderName gets the parent path and bucketId the
                        // parent name. The name comes from the path instead of DISPLAY_NAME, and
                        // mediaType keeps its default.
                        val file = File(filePath)
                        val parentFile = file.parentFile
                        val folderName = parentFile?.name ?: "Unknown"
                        val folderPath = parentFile?.path ?: "Unknown"
                        val fileSize = c.getLongOrDefault(sizeColumn)
                        val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                        if (filePath.endsWith(".aab") || filePath.endsWith(".apk")) {
                            val mimeType = c.getStringOrUnknown(mimeTypeColumn)
                            val uri = ContentUris.withAppendedId(
                                MediaStore.Files.getContentUri("external"),
                                id
                            ).toString()
                            mediaItems.add(
                                MediaItem(
                                    id = id,
                                    name = file.name,
                                    path = filePath,
                                    uri = uri,
                                    date = dateTaken,
                                    formattedDate = dateTaken.formatDateTime(),
                                    size = fileSize,
                                    formattedSize = formatSize(contextProvider.context, fileSize),
                                    folderName = folderPath,
                                    bucketId = folderName,
                                    mimeType = mimeType,
                                    icon = repository.loadApkIcon(context, filePath)
                                )
                            )
                        }
                        c.moveToNext()
                    }
                }
            }
        }
        // Any exception above, including a column missing from the projection, makes the whole
        // result empty.
        mediaItems.sortMediaItems(repository.preferences.loadOrder())
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun queryAudio(repository: AudioRepository, mediaType: MediaType): List<MediaItem> {
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        // There is no selection, so every row of the collection for mediaType is read; rows with
        // zero size are dropped below.
        val cursor: Cursor? = repository.contentResolver.value.query(
            uri(mediaType),
            projection(mediaType),
            null,
            null,
            null
        )

        cursor?.use { c ->
            c.moveToFirst()
            // The moveToFirst result is not checked. On an empty cursor isAfterLast is already
            // true, so the loop body never runs after these lookups.
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)

            while (!c.isAfterLast) {
                val filePath: String = c.getStringOrUnknown(dataColumn)
                // folderInfo chooses between bucket columns and the parent directory for each row.
                val (folderName, bucketId) = c.folderInfo(filePath)
                val id: Long = c.getLongOrDefault(idColumn)
                val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                val fileSize = c.getLongOrDefault(sizeColumn)
                // Audio items get URIs on the audio collection rather than the generic Files
                // collection.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    id
                ).toString()
                val duration = c.getLongOrDefault(durationColumn)

                // Rows reporting a size of 0 or less are skipped. Duration is read for every row
                // but kept only for the items that pass.
                if (fileSize > 0) {
                    mediaItems.add(
                        MediaItem(
                            id = id,
                            name = c.getStringOrUnknown(displayNameColumn),
                            path = filePath,
                            uri = uri,
                            duration = duration,
                            date = dateTaken,
                            formattedDate = dateTaken.formatDateTime(),
                            size = fileSize,
                            formattedSize = formatSize(repository.contextProvider.context, fileSize),
                            folderName = folderName,
                            bucketId = bucketId,
                            mimeType = c.getStringOrUnknown(mimeTypeColumn),
                            mediaType = mediaType
                        )
                    )
                }
                c.moveToNext()
            }
        }
        // This uses the stored preference order, unlike the cache, empty-folder, zero-byte,
        // empty-file and junk queries, which sort by date ascending.
        mediaItems.sortMediaItems(repository.preferences.loadOrder())
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun queryCacheFiles(repository: CacheRepository, mediaType: MediaType): List<MediaItem> {
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        // The LIKE pattern keeps rows whose _data path contains a "/cache/" segment anywhere, such
        // as "/sdcard/app/cache/x.tmp". SQLite LIKE ignores ASCII case, so "/Cache/" matches too.
        val cursor: Cursor? = repository.contentResolver.value.query(
            uri(mediaType),
            projection(mediaType),
            "_data LIKE ?",
            arrayOf("%/cache/%"),
            null
        )

        cursor?.use { c ->
            c.moveToFirst()
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)

            while (!c.isAfterLast) {
                val filePath: String = c.getStringOrUnknown(dataColumn)
                val (folderName, bucketId) = c.folderInfo(filePath)
                val id: Long = c.getLongOrDefault(idColumn)
                val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                val fileSize = c.getLongOrDefault(sizeColumn)
                val uri = ContentUris.withAppendedId(
                    MediaStore.Files.getContentUri("external"),
                    id
                ).toString()

                // Only non-empty files are listed, and their date is formatted without the time.
                if (fileSize > 0) {
                    mediaItems.add(
                        MediaItem(
                            id = id,
                            name = c.getStringOrUnknown(displayNameColumn),
                            path = filePath,
                            uri = uri,
                            date = dateTaken,
                            formattedDate = dateTaken.formatDate(),
                            size = fileSize,
                            formattedSize = formatSize(repository.contextProvider.context, fileSize),
                            folderName = folderName,
                            bucketId = bucketId,
                            mimeType = c.getStringOrUnknown(mimeTypeColumn)
                        )
                    )
                }
                c.moveToNext()
            }
        }
        // Oldest first by modification time; the saved sort order is not applied.
        mediaItems.sortedBy { it.date }
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun queryMediaByMimeTypes(
    repository: DocumentRepository,
    mediaType: MediaType
): List<MediaItem> {
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        // One selection argument is created per DocumentMimeType entry, in enum order.
        val mimeTypes = DocumentMimeType.entries.map { it.mimeType }.toTypedArray()
        // One placeholder is built per MIME type and joined with OR. With three entries the clause
        // is "mime_type = ? OR mime_type = ? OR mime_type = ?", and the three values bind in the
        // same order.
        val selectionClause = mimeTypes.joinToString(" OR ") { "${MediaStore.Files.FileColumns.MIME_TYPE} = ?" }

        val cursor: Cursor? = repository.contentResolver.value.query(
            uri(mediaType),
            projection(mediaType),
            selectionClause,
            mimeTypes,
            null
        )

        cursor?.use { c ->
            c.moveToFirst()
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)

            while (!c.isAfterLast) {
                val filePath: String = c.getStringOrUnknown(dataColumn)
                val (folderName, bucketId) = c.folderInfo(filePath)
                val id: Long = c.getLongOrDefault(idColumn)
                val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                val fileSize = c.getLongOrDefault(sizeColumn)
                val uri = ContentUris.withAppendedId(
                    MediaStore.Files.getContentUri("external"),
                    id
                ).toString()

                if (fileSize > 0) {
                    // mimeTypeInfo is looked up twice per row, once for the label and once for the
                    // icon resource.
                    val mimeType = c.getStringOrUnknown(mimeTypeColumn)
                    mediaItems.add(
                        MediaItem(
                            id = id,
                            name = c.getStringOrUnknown(displayNameColumn),
                            path = filePath,
                            uri = uri,
                            date = dateTaken,
                            formattedDate = dateTaken.formatDate(),
                            size = fileSize,
                            formattedSize = formatSize(repository.contextProvider.context, fileSize),
                            folderName = folderName,
                            bucketId = bucketId,
                            mimeType = mimeType,
                            typeLabel = mimeTypeInfo(mimeType).label,
                            mediaType = mediaType,
                            typeIcon = mimeTypeInfo(mimeType).iconRes
                        )
                    )
                }
                c.moveToNext()
            }
        }
        mediaItems.sortMediaItems(repository.preferences.loadOrder())
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun queryEmptyFolders(repository: EmptyFolderRepository, mediaType: MediaType): List<MediaItem> {
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        // Rows come from repository.queryFiles with the single argument "%/%". Whether a folder is
        // empty is tested here on the file system, not in the query.
        val cursor: Cursor? = repository.queryFiles(mediaType, Array(1) { "%/%" })
        cursor?.use { c ->
            c.moveToFirst()
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            while (!c.isAfterLast) {
                val filePath: String = c.getStringOrUnknown(dataColumn)
                val file = File(filePath)
                // Each row costs a directory check and a listing on disk. listFiles returns null
                // on an I/O error, and such folders are skipped just like non-empty ones.
                if (file.isDirectory) {
                    val filesInDirectory = file.listFiles()
                    if (filesInDirectory != null && filesInDirectory.isEmpty()) {
                        // Folder data is computed from the directory's own path, so it names that
                        // directory's parent.
                        val (folderName, bucketId) = c.folderInfo(filePath)
                        val id: Long = c.getLongOrDefault(idColumn)
                        val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                        val fileSize = c.getLongOrDefault(sizeColumn)
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Files.getContentUri("external"),
                            id
                        ).toString()
                        mediaItems.add(
                            MediaItem(
                                id = id,
                                name = c.getStringOrUnknown(displayNameColumn),
                                path = filePath,
                                uri = uri,
                                date = dateTaken,
                                formattedDate = dateTaken.formatDate(),
                                size = fileSize,
                                formattedSize = formatSize(repository.contextProvider.context, fileSize),
                                folderName = folderName,
                                bucketId = bucketId,
                                mimeType = c.getStringOrUnknown(mimeTypeColumn)
                            )
                        )
                    }
                }
                c.moveToNext()
            }
        }
        // Oldest first; the saved sort order is not applied.
        mediaItems.sortedBy { it.date }
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun queryImages(
    repository: ImageRepository,
    mediaType: MediaType
): List<MediaItem> {
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        val cursor: Cursor? = repository.contentResolver.value.query(
            uri(mediaType),
            projection(mediaType),
            null,
            null,
            null
        )

        cursor?.use { c ->
            c.moveToFirst()
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            // WIDTH and HEIGHT must be in the projection for mediaType. Otherwise
            // getColumnIndexOrThrow throws, and the whole query returns an empty list.
            val widthColumn = c.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
            val heightColumn = c.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)

            while (!c.isAfterLast) {
                val filePath: String = c.getStringOrUnknown(dataColumn)
                val (folderName, bucketId) = c.folderInfo(filePath)
                // Width and height are read with plain getInt, without the default-value helper
                // used for the other numeric columns.
                val width = c.getInt(widthColumn)
                val height = c.getInt(heightColumn)
                val id: Long = c.getLongOrDefault(idColumn)
                val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                val fileSize = c.getLongOrDefault(sizeColumn)
                // Image items get URIs on the images collection, built from the row id.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                ).toString()

                if (fileSize > 0) {
                    mediaItems.add(
                        MediaItem(
                            id = id,
                            name = c.getStringOrUnknown(displayNameColumn),
                            path = filePath,
                            uri = uri,
                            date = dateTaken,
                            formattedDate = dateTaken.formatDateTime(),
                            size = fileSize,
                            formattedSize = formatSize(repository.contextProvider.context, fileSize),
                            folderName = folderName,
                            bucketId = bucketId,
                            mimeType = c.getStringOrUnknown(mimeTypeColumn),
                            width = width,
                            height = height,
                            mediaType = mediaType
                        )
                    )
                }
                c.moveToNext()
            }
        }
        mediaItems.sortMediaItems(repository.preferences.loadOrder())
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun queryZeroByteFiles(repository: ZeroByteFileRepository, mediaType: MediaType): List<MediaItem> {
    val contextProvider = repository.contextProvider
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        val cursor: Cursor? = repository.contentResolver.value.query(
            uri(mediaType),
            projection(mediaType),
            null,
            null,
            null
        )
        cursor?.use { c ->
            if (c.moveToFirst()) {
                val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                if (supportsBucketColumns()) {
                    val bucketIdColumn = c.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
                    val bucketNameColumn = c.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                    while (!c.isAfterLast) {
                        val filePath: String = c.getStringOrUnknown(dataColumn)
                        // The isJunkFile test runs first, so rows that fail it are skipped before
                        // any other column is read.
                        if (filePath.isJunkFile()) {
                            val id: Long = c.getLongOrDefault(idColumn)
                            val bucketId = c.getLongOrDefault(bucketIdColumn)
                            val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                            val fileSize = c.getLongOrDefault(sizeColumn)
                            // This keeps rows with a size of 0 or less, the opposite of the size
                            // filter in the media queries.
                            if (fileSize <= 0L) {
                                val mimeType = c.getStringOrUnknown(mimeTypeColumn)
                                val displayName = c.getStringOrUnknown(displayNameColumn)
                                val uri = ContentUris.withAppendedId(
                                    MediaStore.Files.getContentUri("external"),
                                    id
                                ).toString()
                                val bucketName = c.getStringOrUnknown(bucketNameColumn)
                                // The bucket branch stores the bucket id as folderName, the bucket
                                // name as bucketId, and a date-only format. The fallback branch
                                // uses the parent path and name and a date-and-time format.
                                mediaItems.add(
                                    MediaItem(
                                        id = id,
                                        name = displayName,
                                        path = filePath,
                                        uri = uri,
                                        date = dateTaken,
                                        formattedDate = dateTaken.formatDate(),
                                        size = fileSize,
                                        formattedSize = formatSize(contextProvider.context, fileSize),
                                        folderName = bucketId.toString(),
                                        bucketId = bucketName,
                                        mimeType = mimeType
                                    )
                                )
                            }
                        }
                        c.moveToNext()
                    }
                } else {
                    while (!c.isAfterLast) {
                        val filePath: String = c.getStringOrUnknown(dataColumn)
                        if (filePath.isJunkFile()) {
                            val id: Long = c.getLongOrDefault(idColumn)
                            val parentFile = File(filePath).parentFile
                            val folderName = parentFile?.name ?: "Unknown"
                            val folderPath = parentFile?.path ?: "Unknown"
                            val fileSize = c.getLongOrDefault(sizeColumn)
                            val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                            if (fileSize <= 0L) {
                                val mimeType = c.getStringOrUnknown(mimeTypeColumn)
                                val displayName = c.getStringOrUnknown(displayNameColumn)
                                val uri = ContentUris.withAppendedId(
                                    MediaStore.Files.getContentUri("external"),
                                    id
                                ).toString()
                                mediaItems.add(
                                    MediaItem(
                                        id = id,
                                        name = displayName,
                                        path = filePath,
                                        uri = uri,
                                        date = dateTaken,
                                        formattedDate = dateTaken.formatDateTime(),
                                        size = fileSize,
                                        formattedSize = formatSize(contextProvider.context, fileSize),
                                        folderName = folderPath,
                                        bucketId = folderName,
                                        mimeType = mimeType
                                    )
                                )
                            }
                        }
                        c.moveToNext()
                    }
                }
            }
        }
        // Oldest first; the saved sort order is not applied.
        mediaItems.sortedBy { it.date }
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun queryEmptyFiles(repository: EmptyFileRepository, mediaType: MediaType): List<MediaItem> {
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        val cursor: Cursor? = repository.contentResolver.value.query(
            uri(mediaType),
            projection(mediaType),
            null,
            null,
            null
        )
        cursor?.use { c ->
            c.moveToFirst()
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            while (!c.isAfterLast) {
                val fileSize = c.getLongOrDefault(sizeColumn)
                val filePath: String = c.getStringOrUnknown(dataColumn)
                // listFiles runs for every row and returns null for a regular file or a missing
                // path, which counts as 0 entries.
                val filesInDirectory = File(filePath).listFiles()
                val directorySize = filesInDirectory?.size ?: 0

                // A row qualifies when its reported size is 0 and it has no listed children. A
                // 0-byte file and an empty folder both pass; a folder with any entry, even one
                // reported at size 0, does not.
                if (fileSize == 0L && directorySize == 0) {
                    val (folderName, bucketId) = c.folderInfo(filePath)
                    val id: Long = c.getLongOrDefault(idColumn)
                    val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Files.getContentUri("external"),
                        id
                    ).toString()
                    mediaItems.add(
                        MediaItem(
                            id = id,
                            name = c.getStringOrUnknown(displayNameColumn),
                            path = filePath,
                            uri = uri,
                            date = dateTaken,
                            formattedDate = dateTaken.formatDate(),
                            size = fileSize,
                            formattedSize = formatSize(repository.contextProvider.context, fileSize),
                            folderName = folderName,
                            bucketId = bucketId,
                            mimeType = c.getStringOrUnknown(mimeTypeColumn)
                        )
                    )
                }
                c.moveToNext()
            }
        }
        // Oldest first; the saved sort order is not applied.
        mediaItems.sortedBy { it.date }
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun queryJunkFiles(repository: JunkFileRepository, mediaType: MediaType): List<MediaItem> {
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        System.currentTimeMillis()
        val cursor: Cursor? = repository.contentResolver.value.query(
            uri(mediaType),
            projection(mediaType),
            null,
            null,
            null
        )
        cursor?.use { c ->
            c.moveToFirst()
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            while (!c.isAfterLast) {
                val fileSize = c.getLongOrDefault(sizeColumn)
                val path: String = c.getStringOrUnknown(dataColumn)
                val mimeType = c.getStringOrUnknown(mimeTypeColumn)
                val dateTaken = c.getLongOrDefault(dateModifiedColumn) * 1000
                // Empty entries, untyped files and anything under temp or cache folders
                val isJunk = (fileSize == 0L && (File(path).listFiles()?.size ?: 0) == 0) ||
                    mimeType.isEmpty() ||
                    mimeType == "application/octet-stream" ||
                    path.contains("/temp", ignoreCase = true) ||
                    path.contains("/cache", ignoreCase = true)
                // The size test comes first, and && runs listFiles only when the size is 0. Any
                // one of the five tests is enough, so a non-empty file typed
                // application/octet-stream, or one whose path contains "/temp" in any case, is
                // listed.
                if (isJunk) {
                    val id: Long = c.getLongOrDefault(idColumn)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Files.getContentUri("external"),
                        id
                    ).toString()
                    // Folder data always comes from the path here, even when bucket columns exist:
                    // folderName gets the parent path and bucketId the parent name.
                    val folderName = File(path).parentFile?.name ?: "Unknown"
                    val folderPath = File(path).parentFile?.path ?: "Unknown"
                    mediaItems += MediaItem(
                        id = id,
                        name = c.getStringOrUnknown(displayNameColumn),
                        path = path,
                        uri = uri,
                        date = dateTaken,
                        formattedDate = dateTaken.formatDate(),
                        size = fileSize,
                        formattedSize = formatSize(repository.contextProvider.context, fileSize),
                        folderName = folderPath,
                        bucketId = folderName,
                        mimeType = mimeType
                    )
                }
                c.moveToNext()
            }
        }
        // Oldest first; the saved sort order is not applied.
        mediaItems.sortedBy { it.date }
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun queryVideos(
    repository: VideoRepository,
    mediaType: MediaType
): List<MediaItem> {
    return try {
        val mediaItems = mutableListOf<MediaItem>()
        val cursor: Cursor? = repository.contentResolver.value.query(
            uri(mediaType),
            projection(mediaType),
            null,
            null,
            null
        )

        cursor?.use { c ->
            c.moveToFirst()
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val dataColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val sizeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)

            while (!c.isAfterLast) {
                val path: String = c.getStringOrUnknown(dataColumn)
                val (folderName, bucketId) = c.folderInfo(path)
                val id: Long = c.getLongOrDefault(idColumn)
                val date: Long = c.getLongOrDefault(dateModifiedColumn) * 1000
                val size = c.getLongOrDefault(sizeColumn)
                // Video items get URIs on the video collection, built from the row id.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    id
                ).toString()
                val duration = c.getLongOrDefault(durationColumn)

                // Rows with a size of 0 or less are skipped, and the date is formatted without the
                // time.
                if (size > 0) {
                    mediaItems.add(
                        MediaItem(
                            id = id,
                            name = c.getStringOrUnknown(displayNameColumn),
                            path = path,
                            uri = uri,
                            duration = duration,
                            date = date,
                            formattedDate = date.formatDate(),
                            size = size,
                            formattedSize = formatSize(repository.contextProvider.context, size),
                            folderName = folderName,
                            bucketId = bucketId,
                            mimeType = c.getStringOrUnknown(mimeTypeColumn),
                            mediaType = mediaType
                        )
                    )
                }
                c.moveToNext()
            }
        }
        mediaItems.sortMediaItems(repository.preferences.loadOrder())
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun listFilesInDirectory(root: MediaType, repository: FolderFileRepository): List<MediaItem> {
    try {
        val list = ArrayList<MediaItem>()
        // The root folder comes from the media type. walkTopDown visits it and every subfolder
        // below it, each parent before its children.
        val backupDir = File(root.getMediaFolderPath())
        backupDir.walkTopDown().forEach { file ->
            if (file.isFile) {
                val context = repository.context
                // getUriForFile needs the authority "<package>.provider" and a provider path that
                // covers the file. It throws otherwise, and the catch below then discards every
                // file collected so far.
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.applicationContext.packageName}.provider",
                    file
                )
                // lastModified is already in milliseconds, so it is not scaled; id and mimeType
                // keep their defaults.
                list.add(
                    MediaItem(
                        name = file.name,
                        path = file.path,
                        uri = uri.toString(),
                        date = file.lastModified(),
                        formattedDate = file.lastModified().formatDate(),
                        size = file.length(),
                        formattedSize = formatSize(repository.contextProvider.context, file.length()),
                        folderName = file.parentFile?.path ?: "Unknown",
                        bucketId = file.parentFile?.name ?: "Unknown"
                    )
                )
            }
        }
        return list
    } catch (e: Exception) {
        return emptyList()
    }
}

suspend fun queryAppUsageStats(
    repository: AppUsageRepository,
    period: AppUsagePeriod
): AppReportDTO {
    val context = repository.context
    val helper = repository.appAssetsHelper
    // Without usage access, an empty report with an empty total string is returned instead of
    // throwing.
    if (!hasUsageStatsPermission(context)) {
        return AppReportDTO(emptyList(), "")
    }
    val usageStatsManager =
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val endTime = System.currentTimeMillis()

    // The window ends now and starts one day, week or month earlier for ordinal 0, 1 or 2. Any
    // other ordinal throws NoWhenBranchMatchedException.
    val startTime = Calendar.getInstance().apply {
        when (period.ordinal) {
            0 -> add(Calendar.DAY_OF_YEAR, -1)
            1 -> add(Calendar.WEEK_OF_YEAR, -1)
            2 -> add(Calendar.MONTH, -1)
            else -> throw NoWhenBranchMatchedException()
        }
    }.timeInMillis

    // The interval type matches the window length, so a one-week window is read with weekly
    // intervals.
    val intervalType = when (period.ordinal) {
        0 -> UsageStatsManager.INTERVAL_DAILY
        1 -> UsageStatsManager.INTERVAL_WEEKLY
        2 -> UsageStatsManager.INTERVAL_MONTHLY
        else -> throw NoWhenBranchMatchedException()
    }

    // Each UsageStats entry in this list is handled on its own in the loop below; entries are not
    // merged by package first.
    val stats = usageStatsManager.queryUsageStats(intervalType, startTime, endTime)

    val usageManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    val events = usageManager.queryEvents(startTime, endTime)
    val launchCountMap = LinkedHashMap<String, Int>()
    // A single Event object is reused, and getNextEvent overwrites its fields on each call, so
    // they are read before the next call.
    val event = UsageEvents.Event()

    while (events.hasNextEvent()) {
        events.getNextEvent(event)
        // Launches are counted as ACTIVITY_RESUMED events per package in the same window, so three
        // resumes of one app give it a launch count of 3.
        if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
            launchCountMap[event.packageName] = (launchCountMap[event.packageName] ?: 0) + 1
        }
    }

    var totalUsageTime = 0L
    val appUsageList = ArrayList<Any>()

    stats.forEach { usageStats ->
        val packageName = usageStats.packageName
        val usageTime = usageStats.totalTimeInForeground
        val launches = launchCountMap[packageName] ?: 0

        // For RARELY, only non-system apps with no foreground time are collected. They are passed
        // totalUsageTime, which this branch never increases, so it stays 0.
        if (period == AppUsagePeriod.RARELY) {
            if (usageTime == 0L && !helper.isSystemApp(packageName)) {
                context.collectAppUsageData(helper, appUsageList, packageName, totalUsageTime, launches)
            }
        } else {
            // Other periods collect non-system apps with positive foreground time and add it to
            // the total; entries of 30 and 15 minutes give a total of 45 minutes.
            if (usageTime > 0 && !helper.isSystemApp(packageName)) {
                context.collectAppUsageData(helper, appUsageList, packageName, usageTime, launches)
                totalUsageTime += usageTime
            }
        }
    }

    val formattedTotalUsageTime = formatDuration(totalUsageTime)
    // Most-used first; the total text is formatted from the summed milliseconds.
    val sortedAppUsageList = appUsageList.sortedByDescending { it.usageTime }
    return AppReportDTO(sortedAppUsageList, formattedTotalUsageTime)
}

suspend fun groupFilesByDirectory(root: MediaType, repository: WaMapRepositoryImpl): Map<String, MutableList<MediaItem>> {
    try {
        val directoryMap = LinkedHashMap<String, MutableList<MediaItem>>()
        val rootPath = root.getMediaFolderPath()
        val backupDir = File(rootPath)
        // ".nomedia" marker files are skipped, and every other regular file under the root is
        // grouped.
        backupDir.walkTopDown().forEach { file ->
            if (file.isFile && file.name != ".nomedia") {
                // Path of the file's folder below the media root
                val subPath = file.parent?.split(rootPath)?.get(1) ?: rootPath
                // Splitting on rootPath takes the text after the root: with root "/m/Media" and
                // parent "/m/Media/Docs/Sent" the part is "/Docs/Sent", and a file directly in the
                // root gives "". A parent that does not contain rootPath yields one part, so
                // get(1) throws and the catch returns an empty map.
                val cleanDirectoryName = repository.cleanBusinessName(subPath)
                val context = repository.context
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.applicationContext.packageName}.provider",
                    file
                )
                Log.d("PrinoNexRepoImpTAB", "getPrinoNexData: Directory  $cleanDirectoryName")
                // The extension is the text after the last dot, lowercased with Locale.ROOT so the
                // lookup does not depend on the device language. A name without a dot gets no MIME
                // type, which is stored as "".
                val extension = file.name.substringAfterLast('.', "").lowercase(Locale.ROOT)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                val mediaItem = MediaItem(
                    name = file.name,
                    path = file.path,
                    uri = uri.toString(),
                    date = file.lastModified(),
                    formattedDate = file.lastModified().formatDate(),
                    size = file.length(),
                    formattedSize = formatSize(repository.contextProvider.context, file.length()),
                    folderName = file.parentFile?.path ?: "Unknown",
                    bucketId = file.parentFile?.name ?: "Unknown",
                    mimeType = mimeType ?: ""
                )
                // Files with the same cleaned directory name share one list, and LinkedHashMap
                // keeps the directories in walk order.
                val mediaList = directoryMap.getOrPut(cleanDirectoryName) { ArrayList() }
                mediaList.add(mediaItem)
            }
        }
        return directoryMap
    } catch (e: Exception) {
        return LinkedHashMap()
    }
}

suspend fun onAppOpenShown(adManager: AppOpenAdManager, listener: ShowAdListener) {
    Log.d("MonetizationLib Admob AppOpen", "${adManager.adConfig.name} shown")
    // The state is set to SHOWN before the listener runs, so code reached from onShown already
    // sees the ad as shown.
    adManager.adState = AdState.SHOWN
    listener.onShown()
}

suspend fun onAppOpenPreloadShown(adManager: AppOpenAdManager, listener: ShowAdListener) {
    Log.d("MonetizationLib Admob AppOpenPreload", "${adManager.adConfig.name} shown")
    // Same order as the app-open callback: state first, then the listener.
    adManager.adState = AdState.SHOWN
    listener.onShown()
}

suspend fun onInterstitialShown(adManager: InterstitialAdManager, listener: ShowAdListener) {
    Log.d("MonetizationLib Admob Interstitial", "${adManager.adConfig.name} shown")
    // The state changes before onShown, as in the other shown callbacks.
    adManager.adState = AdState.SHOWN
    listener.onShown()
}

suspend fun onInterstitialPreloadShown(adManager: InterstitialPreloadAdManager, listener: ShowAdListener) {
    Log.d("MonetizationLib Admob InterstitialPreload", "${adManager.adConfig.name} shown")
    // The state changes before onShown, as in the other shown callbacks.
    adManager.adState = AdState.SHOWN
    listener.onShown()
}

suspend fun onRewardedShown(adManager: RewardedAdManager, listener: ShowAdListener) {
    Log.d("MonetizationLib Admob Rewarded", "${adManager.adConfig.name} shown")
    adManager.adState = AdState.SHOWN
    // The ad is marked SHOWN either way. The listener gets onShown only when rewardEarned is set;
    // otherwise it gets onFailed with RewardNotEarnedException.
    if (adManager.rewardEarned) {
        listener.onShown()
    } else {
        listener.onFailed(RewardNotEarnedException("No reward earned"))
    }
}

suspend fun onRewardedInterstitialShown(adManager: RewardedAdManager, listener: ShowAdListener) {
    Log.d("MonetizationLib Admob RewardedInterstitialAdManager", "${adManager.adConfig.name} shown")
    adManager.adState = AdState.SHOWN
    // Same rule as the rewarded callback: the state is always SHOWN, and success is reported only
    // if a reward was earned.
    if (adManager.rewardEarned) {
        listener.onShown()
    } else {
        listener.onFailed(RewardNotEarnedException("No reward earned"))
    }
}

suspend fun onRewardedPreloadShown(adManager: RewardedPreloadAdManager, listener: ShowAdListener) {
    Log.d("MonetizationLib Admob RewardedPreload", "${adManager.adConfig.name} shown")
    adManager.adState = AdState.SHOWN
    // Same rule for the preloaded rewarded ad: a missing reward becomes onFailed even though the
    // ad was shown.
    if (adManager.rewardEarned) {
        listener.onShown()
    } else {
        listener.onFailed(RewardNotEarnedException("No reward earned"))
    }
}

// Starts a new job after the previous one; true if it became the current job.
suspend fun restartJob(scope: CoroutineScope, runner: SingleJobRunner): Boolean {
    // The previous job is the one this job replaces in the slot. Each old job is handed to
    // exactly one successor.
    var previousJob: Job? = null
    // All callers going through this runner read and swap this one slot with get and
    // compareAndSet.
    val currentJob = runner.currentJob
    // The new job is created lazily and starts only after it is published in the slot, so it
    // always knows the job it must wait for.
    val job = scope.launch(start = CoroutineStart.LAZY) { runner.runAfter(previousJob) }
    // This loop only repeats when another caller changed the slot between the read and the
    // compare-and-set. It exits once this job is installed (true).
    while (true) {
        // This succeeds only while the slot still holds the job just read, so a job installed by
        // a concurrent caller is never lost; it becomes this job's predecessor instead.
        val seenJob = currentJob.get()
        if (currentJob.compareAndSet(seenJob, job)) {
            // The lazy block captured this variable, so assigning it before start() decides what
            // the block passes to runAfter. It is null when the slot was empty.
            previousJob = seenJob
            job.start()
            // This is the loop's only exit, so the function returns true on every normal return.
            return true
        }
    }
}

suspend fun toggleAppSelection(viewModel: AppManagerViewModel, packageName: String) {
    val apps = viewModel.uiState.value.apps.toMutableList()
    // Only the first app with a matching package name flips. An unknown name returns without
    // calling updateApps.
    val index = apps.indexOfFirst { it.packageName == packageName }
    if (index == -1) {
        return
    }
    val app = apps[index]
    apps[index] = app.copy(isSelected = !app.isSelected)
    viewModel.updateApps(apps)
}

suspend fun onUninstallEvent(viewModel: AppManagerViewModel, event: AppManagerEvent) {
    val uiState = viewModel.uiState
    val apps = uiState.value.installedApps.data?.toMutableList() ?: ArrayList()
    val pendingApp = uiState.value.pendingApp
    // With no pending app nothing changes, but the list is still written back and the selection
    // refreshed below.
    if (pendingApp != null) {
        // Whenever an app is pending, the event must be an UninstallCompleted; any other event
        // type throws ClassCastException.
        if ((event as UninstallCompleted).success) {
            // Success adds the app's size to freedSize, so 100 MB already freed plus a 40 MB app
            // gives 140 MB, and removes the first list element equal to the app.
            viewModel.setFreedSize(uiState.value.freedSize + pendingApp.size)
            apps.remove(pendingApp)
        } else {
            // On failure, the entry found by equality is replaced with a deselected copy. If no
            // entry is equal, only a log line is written.
            val index = apps.indexOf(pendingApp)
            if (index != -1) {
                apps[index] = pendingApp.copy(isSelected = false)
            } else {
                Log.d("AppsManagerViewModelTAG", "onEvents: $pendingApp not found in list")
            }
        }
    }
    // The list built from installedApps data, or an empty list if none, is stored first, and
    // refreshSelection runs after it.
    viewModel.updateApps(apps)
    viewModel.refreshSelection()
}
