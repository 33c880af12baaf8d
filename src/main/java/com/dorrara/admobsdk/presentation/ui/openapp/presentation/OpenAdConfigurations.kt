package com.dorrara.admobsdk.presentation.ui.openapp.presentation

/**
 * Contains app open ad configurations
 */
object OpenAdConfigurations {

    /**
     * Insertion order is kept, and getComposablesToSkipAds hands out this same list, not a copy,
     * so callers see later additions.
     */
    private val composablesToSkipAdsList = arrayListOf<String>()

    /**
     * Tags of the composables on which the open ad is skipped.
     */
    fun getComposablesToSkipAds(): List<String> = composablesToSkipAdsList

    /**
     * Tags already present are ignored, so each tag appears at most once.
     */
    fun addComposablesToSkipAds(tags: Array<out String>) {
        for (tag in tags) {
            if (!composablesToSkipAdsList.contains(tag))
                composablesToSkipAdsList.add(tag)
        }
    }

    private var currentComposableTag: String? = null
    /**
     * Null is reported as an empty string.
     */
    fun getCurrentComposableTag() = currentComposableTag.orEmpty()
    fun setCurrentComposableTag(currentComposableTag: String?) {
        this.currentComposableTag = currentComposableTag
    }
}
