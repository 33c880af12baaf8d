/*
 * Immutable snapshot of the scan screen, with defaults of empty or zero values. Its helpers derive
 * progress and selection without changing any field.
 */
package app.gallery.scan

import action.SmartScanAction
import android.content.Context
import android.text.format.Formatter
import app.media.ImageList
import app.media.SmartScanningModel
import app.optimized.EmptyTextElement

data class UCStateAllScanning(
    val smartScanningList: ImageList<List<SmartScanningModel>> = EmptyTextElement(),
    val scanningPath: String = " ...",
    val scannedFileSize: Long = 0,
    val scannedFormattedSize: String = "0 B",
    val totalSize: Int = 0,
    val currentSize: Int = 0,
    val formattedSize: String = "0 B",
    val actionSmartScanning: SmartScanAction? = SmartScanAction.NeedScan,
    val allDone: Boolean = false,
    val isExpanded: Boolean = false,
    val scannedCount: Int = 0,
    val allDataDeleted: Boolean? = null
) {
    /**
     * allDone forces 100; a zero totalSize returns 0 before dividing, and division truncates, so 3
     * of 8 gives 37.
     */
    val progressPercent: Int
        get() {
            if (allDone) {
                return 100
            }
            if (totalSize == 0) {
                return 0
            }
            return ((currentSize * 100) / totalSize)
        }

    /**
     * Missing list or item data counts as empty.
     */
    fun hasSelection(): Boolean {
        val list = smartScanningList.data?.toMutableList() ?: mutableListOf()

        val anyChildSelected = list
            .filter { it.isAllSelected }

        val allFiles = list
            .flatMap { it.items.data?.toMutableList().orEmpty() }

        val anyFileSelected = allFiles.filter { it.isSelected }

        return anyFileSelected.isNotEmpty() || anyChildSelected.isNotEmpty()
    }

    /**
     * Only items marked isSelected count; row flags are ignored. For example, selected items of
     * 1000 and 500 bytes give 1500 bytes, formatted.
     */
    fun getSelectedSizeText(context: Context): String {
        val selectedSize =
            smartScanningList.data?.flatMap { category ->
                category.items.data.orEmpty()
            }?.filter { it.isSelected }?.sumOf { it.size } ?: 0L
        return Formatter.formatFileSize(
            context,
            selectedSize
        )
    }
}
