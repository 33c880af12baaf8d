/*
 * Holds the screen's pager position, before and after sizes, file path and an optional Int error
 * value.
 */
package app.tasks2

data class CompressPhotoState(
    val viewPagerPos: Int = 0,
    val previousSize: String? = null,
    val compressedSize: String? = null,
    val filePath: String? = null,
    val errorMessage: Int? = null
) {
    /**
     * Prints the label StateCompressPhotoViewScreen instead of the class name.
     */
    override fun toString(): String =
        "StateCompressPhotoViewScreen(viewPagerPos=$viewPagerPos, previousSize=$previousSize, " +
            "compressedSize=$compressedSize, filePath=$filePath, errorMessage=$errorMessage)"
}
