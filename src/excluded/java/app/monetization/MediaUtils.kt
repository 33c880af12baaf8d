/*
 * Helpers for media listings: they read cursor columns with fallback values, build storage folder
 * paths from a media type and the API level, sort MediaHolder lists by a MediaOrder, format
 * millisecond timestamps and look up a DocumentTab by name. The only state is externalStorageRoot,
 * which is computed once when the object is first used and shared by every folder path.
 */
package app.monetization

import android.database.Cursor
import android.os.Build
import android.os.Environment
import androidx.viewpager.widget.d_2
import app.media.MediaType
import app.ui2.DocumentTab
import app.data.sort.DateOrder
import app.data.sort.MediaOrder
import app.data.sort.NameOrder
import app.data.sort.SizeOrder
import app.data.sort.isAscending
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaUtils {

    /**
     * Returns "Unknown" when the column holds null and also when getString throws, such as for a
     * bad column index.
     */
    fun getStringOrUnknown(cursor: Cursor, columnIndex: Int): String {
        return try {
            val value = cursor.getString(columnIndex)
            value ?: "Unknown"
        } catch (e: Exception) {
            "Unknown"
        }
    }

    /**
     * Any exception turns into -1, so -1 cannot be told apart from a stored -1.
     */
    fun getLongOrDefault(cursor: Cursor, columnIndex: Int): Long {
        return try {
            cursor.getLong(columnIndex)
        } catch (e: Exception) {
            -1
        }
    }

    val externalStorageRoot: String = Environment.getExternalStorageDirectory().absolutePath.toString()

    /**
     * Q is API level 29.
     */
    fun isAndroidQOrLater(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

    /**
     * Matching on the ordinal ties the result to MediaType's declaration order, so reordering the
     * enum changes which entries get a path. Every other ordinal gets an empty string, which
     * callers must handle.
     */
    fun getMediaFolderPath(mediaType: MediaType): String {
        // Entries 7 and 8 map to the WhatsApp and WhatsApp Business media folders.
        return when (mediaType.ordinal) {
            7 -> {
                // From API level 30 (R), the folder is looked up under Android/media/<package>.
                // Earlier levels use a folder directly under the storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    externalStorageRoot + "/Android/media/com.whatsapp/WhatsApp/Media"
                } else {
                    externalStorageRoot + "/WhatsApp/Media"
                }
            }

            8 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    externalStorageRoot + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media"
                } else {
                    externalStorageRoot + "/WhatsApp Business/Media"
                }
            }

            else -> {
                ""
            }
        }
    }



    /**
     * The when has no else branch, so the three order types must cover every MediaOrder. The date
     * and size branches return a new list and leave the input unchanged. The name branch sorts the
     * input in place and returns that same instance.
     */
    fun sortMediaItems(
        mediaItemsList: MutableList<MediaHolder>,
        orderBy: MediaOrder
    ): MutableList<MediaHolder> {
        return when (orderBy) {
            is DateOrder -> {
                if (orderBy.isAscending) {
                    // Each field and direction picks its comparator through its own d_2 argument.
                    mediaItemsList.sortedWith(d_2(21)).toMutableList()
                } else {
                    mediaItemsList.sortedWith(d_2(23)).toMutableList()
                }
            }

            is NameOrder -> {
                if (orderBy.isAscending) {
                    // Lists of zero or one item are returned as they are.
                    if (mediaItemsList.size > 1) {
                        mediaItemsList.sortWith(d_2(19))
                    }
                } else {
                    if (mediaItemsList.size > 1) {
                        mediaItemsList.sortWith(d_2(20))
                    }
                }
                mediaItemsList
            }

            is SizeOrder ->
                if (orderBy.isAscending) {
                    mediaItemsList.sortedWith(d_2(22)).toMutableList()
                } else {
                    mediaItemsList.sortedWith(d_2(24)).toMutableList()
                }
        }
    }


    fun formatDate(timestamp: Long): String {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads. It uses the default time zone, and the English locale fixes the month
        // abbreviation.
        val format = SimpleDateFormat("dd MMM-yyyy", Locale.ENGLISH)
        val date = Date(timestamp)
        return format.format(date)
    }

    fun formatDateTime(timestamp: Long): String {
        // hh is the 12-hour clock, so the trailing "a" marker is needed to tell morning from
        // afternoon.
        val format = SimpleDateFormat("dd/MMM/yyyy | hh:mm a", Locale.ENGLISH)
        val date = Date(timestamp)
        return format.format(date)
    }

    fun findByName(name: String): DocumentTab {
        // An unknown name, including an empty one, gives the first entry. first() throws if
        // DocumentTab has no entries.
        return DocumentTab.entries.find { it.tabName == name } ?: DocumentTab.entries.first()
    }

}
