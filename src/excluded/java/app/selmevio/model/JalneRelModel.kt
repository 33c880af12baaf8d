package app.selmevio.model

import app.ui2.CleanCategory

/**
 * This pairs a category with a read-only list of items.
 */
data class JalneRelModel(
    val selmeVioDataEnum: CleanCategory,
    val mediaList: List<Any>,
)
