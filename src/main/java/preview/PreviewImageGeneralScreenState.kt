package preview

/**
 * State of the image preview screen.
 *
 * @param viewPagerPos The position of the pager.
 * @param imagesList The images shown by the pager.
 */
data class PreviewImageGeneralScreenState(
    val viewPagerPos: Int,
    val imagesList: List<*>
)
