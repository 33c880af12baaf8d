/*
 * Turns the saved media sort choice into a MediaOrder and offers helpers to change its direction
 * or test whether it is ascending. It also holds two fixed content URIs and a file-suffix check
 * for junk files.
 */
package app.data.sort

import android.net.Uri
import cleaner.CleanerPreferences

val defaultIndex: Int = 0

val whatsAppStatusUri: Uri =
    Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")

val whatsAppBusinessStatusUri: Uri =
    Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses")

sealed class MediaOrder {
    abstract val orderType: SortDirection
}

/**
 * Keeps the sort key and replaces only the direction, so Size(Descending).withOrderType(Ascending)
 * gives Size(Ascending). Because the when is exhaustive over the sealed class, adding a new
 * subclass breaks compilation until it is handled here.
 */
fun MediaOrder.withOrderType(orderType: SortDirection): MediaOrder = when (this) {
    is Name -> Name(orderType)
    is Date -> Date(orderType)
    is Size -> Size(orderType)
}

fun loadOrder(prefHelper: CleanerPreferences): MediaOrder {
    // A missing key or a null value falls back to "date_desc", giving Date(Descending). A stored
    // string that matches no case gives Name(Ascending) instead.
    return when (prefHelper.prefs.getString("getOrderBy", "date_desc") ?: "date_desc") {
        "name_desc" -> Name(SortDirection.Descending)
        "date_desc" -> Date(SortDirection.Descending)
        "size_desc" -> Size(SortDirection.Descending)
        "name_asc" -> Name(SortDirection.Ascending)
        "date_asc" -> Date(SortDirection.Ascending)
        "size_asc" -> Size(SortDirection.Ascending)
        else -> Name(SortDirection.Ascending)
    }
}

/**
 * Only the direction decides the result, so Name(Ascending), Date(Ascending) and Size(Ascending)
 * all return true.
 */
fun MediaOrder.isAscending(): Boolean = when (this) {
    is Date -> orderType == SortDirection.Ascending
    is Name -> orderType == SortDirection.Ascending
    is Size -> orderType == SortDirection.Ascending
}

// File name suffixes treated as junk.
fun String.isJunkFile(): Boolean =
    endsWith(".tmp") || endsWith(".hprof") || endsWith(".log") ||
        endsWith(".xlog") || endsWith(".chck") || endsWith(".nomedia") ||
        endsWith(".bak")
