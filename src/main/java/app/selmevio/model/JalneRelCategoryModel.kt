/*
 * Pairs a CleanFilter category with a mutable, untyped list of media.
 */
package app.selmevio.model

import app.ui2.CleanFilter

data class JalneRelCategoryModel(
    val selmeVioCategoryDataEnum: CleanFilter,
    val mediaList: ArrayList<Any>
)
