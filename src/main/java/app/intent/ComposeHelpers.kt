package app.intent

import app.selmevio.model.JalneRelCategoryModel
import app.selmevio.model.JalneRelModel
import app.ui2.CleanCategory
import app.ui2.CleanFilter

object ComposeHelpers {

    /**
     * The groups a hub card covers. Images hold duplicate photos first and screenshots second; the
     * selection code drops one of the two by that position.
     */
    fun getTypesForCategory(filter: CleanFilter): List<CleanCategory> = when (filter) {
        CleanFilter.DUPLICATE_IMAGES -> listOf(CleanCategory.DUPLICATE_PHOTOS, CleanCategory.SCREEN_SHORTS)
        CleanFilter.VIDEOS -> listOf(CleanCategory.VIDEOS)
        CleanFilter.DUPLICATE_FILES -> listOf(CleanCategory.DUPLICATE_FILES)
        CleanFilter.LARGE_FILES -> listOf(CleanCategory.LARGE_FILES)
        CleanFilter.DELETE_APK -> listOf(CleanCategory.DELETE_APK)
    }

    /**
     * One hub card per filter with the items of its groups; filters whose groups are all empty
     * are left out.
     */
    fun groupByCategory(groups: List<JalneRelModel>): List<JalneRelCategoryModel> =
        CleanFilter.entries.map { filter ->
            val types = getTypesForCategory(filter)
            JalneRelCategoryModel(filter, ArrayList<Any>(groups.filter { it.category in types }.flatMap { it.mediaItems }))
        }.filter { it.mediaList.isNotEmpty() }
}
