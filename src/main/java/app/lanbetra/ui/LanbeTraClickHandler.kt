/*
 * One click callback class with three behaviours, chosen by kind, which depends on the constructor
 * used; the same fields hold different types in each. Kind 0 opens one media item: it loads a
 * preview list of same-type items into the view model, then routes by media type to a callback or
 * to openFile. Kind 1 wraps kind 0: for each clicked item it builds a kind 0 handler and registers
 * a lambda that calls it with true. Kind 2 handles a category tile: it sets the view model filter,
 * logs an event and invokes one callback.
 */
package app.lanbetra.ui

import android.content.Context
import android.net.Uri
import app.selmevio.JalneRelState
import app.selmevio.model.JalneRelCategoryModel
import app.jalnerel.JalneRelViewModel
import app.media.MediaItem
import app.optimized.TextElement
import app.screens.ScreenUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state.Serializer
import app.ui2.AppLogger
import app.ui2.CleanCategory

class LanbeTraClickHandler : (Any?) -> Unit {

    /**
     * Only the constructors set this, to 0, 1 or 2. invoke casts the other fields according to it,
     * so a field of the wrong type fails with ClassCastException on click.
     */
    val kind: Int
    val repository: JalneRelViewModel
    val target: Any
    val onPrimarySelected: (Any?) -> Unit
    val onSecondarySelected: (Any?) -> Unit
    val host: Any
    val payload: Any

    constructor(
        repository: JalneRelViewModel,
        target: MediaItem,
        onPrimarySelected: (Any?) -> Unit,
        onSecondarySelected: (Any?) -> Unit,
        host: Context,
        payload: State<*>
    ) {
        this.kind = 0
        this.repository = repository
        this.target = target
        this.onPrimarySelected = onPrimarySelected
        this.onSecondarySelected = onSecondarySelected
        this.host = host
        this.payload = payload
    }

    /**
     * Kind 1 keeps two states. On each click it builds a kind 0 handler for the clicked item and
     * passes target as that handler's payload, so target must hold a JalneRelState.
     */
    constructor(
        payload: MutableState<*>,
        repository: JalneRelViewModel,
        onPrimarySelected: (Any?) -> Unit,
        onSecondarySelected: (Any?) -> Unit,
        host: Context,
        target: State<*>
    ) {
        this.kind = 1
        this.payload = payload
        this.repository = repository
        this.onPrimarySelected = onPrimarySelected
        this.onSecondarySelected = onSecondarySelected
        this.host = host
        this.target = target
    }

    constructor(
        repository: JalneRelViewModel,
        target: JalneRelCategoryModel,
        host: AppLogger,
        onPrimarySelected: (Any?) -> Unit,
        onSecondarySelected: (Any?) -> Unit,
        payload: (Any?) -> Unit
    ) {
        this.kind = 2
        this.repository = repository
        this.target = target
        this.host = host
        this.onPrimarySelected = onPrimarySelected
        this.onSecondarySelected = onSecondarySelected
        this.payload = payload
    }

    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                // Kind 0 accepts only a Boolean argument and ignores its value; anything else
                // throws ClassCastException.
                value as Boolean
                val jalneRelViewModel = this.repository as JalneRelViewModel
                val stateValue = (this.payload as State<*>).value
                val jalneRelState = stateValue as JalneRelState
                // Each category is a list of items, so flatten yields one list across all
                // categories before filtering.
                val categories = jalneRelState.getCategoryList()
                val allItems = categories.flatten()
                val mediaItem = this.target as MediaItem
                val mediaType = mediaItem.mediaType
                // Preview only the items of the same media type as the selected one
                val sameTypeItems = allItems.filter {
                    (it as MediaItem).mediaType == mediaType
                }
                val itemPath = mediaItem.itemPath
                // The preview is set before the media type branch, so it is updated even when the
                // ordinal matches no branch and nothing opens.
                jalneRelViewModel.getPreviewUseCase.setPreview(TextElement(sameTypeItems), itemPath)
                // Ordinals 1 and 2 share the secondary callback. Ordinal 3 passes the parsed item
                // URI and MIME type to openFile, with host as the Context.
                when (mediaItem.mediaType.ordinal) {
                    0 -> this.onPrimarySelected.invoke(itemPath)
                    1 -> this.onSecondarySelected.invoke(itemPath)
                    2 -> this.onSecondarySelected.invoke(itemPath)
                    3 -> {
                        val context = this.host as Context
                        val uri = Uri.parse(mediaItem.itemUri)
                        val mimeType = mediaItem.mimeType
                        val callback = Serializer(this.host as Context, 1)
                        jalneRelViewModel.openFile(context, itemPath, uri, mimeType, callback)
                    }
                }
            }

            1 -> {
                val mediaItem = value as MediaItem
                // A new kind 0 handler is made on each call, capturing this item, and kind 1's
                // target becomes its payload.
                val handler =
                    LanbeTraClickHandler(
                        this.repository as JalneRelViewModel,
                        mediaItem,
                        this.onPrimarySelected,
                        this.onSecondarySelected,
                        this.host as Context,
                        this.target as State<*>
                    )
                // The cast lets the MutableState be passed as MutableState<Any?>. The lambda calls
                // the new handler with true, which satisfies kind 0's Boolean cast.
                @Suppress("UNCHECKED_CAST")
                ScreenUtils.setPlacementAction(this.payload as MutableState<Any?>, "Feature_Action") { handler(true) }
            }

            else -> {
                value as Boolean
                val filterLambda = this.payload as (Any?) -> Unit
                val appLogger = this.host as AppLogger
                val selmeVioCategoryModel = this.target as JalneRelCategoryModel
                val category = selmeVioCategoryModel.selmeVioCategoryDataEnum
                val viewModel = this.repository as JalneRelViewModel
                // setFilter runs before the ordinal check, so an unknown category still changes
                // the filter before NoWhenBranchMatchedException is thrown.
                viewModel.setFilter(category)
                when (category.ordinal) {
                    // Ordinal 0 leaves the view model category untouched and ordinal 2 sets
                    // DUPLICATE_FILES. Ordinals 1, 3 and 4 clear the category to null and call the
                    // payload lambda instead of either selection callback.
                    0 -> {
                        appLogger.logEvent("ai_clean_image_view_clck")
                        this.onPrimarySelected.invoke(null)
                    }

                    1 -> {
                        appLogger.logEvent("ai_clean_video_view_clck")
                        viewModel.setCategory(null)
                        filterLambda.invoke(null)
                    }

                    2 -> {
                        appLogger.logEvent("ai_clean_duplicate_view_clck")
                        viewModel.setCategory(CleanCategory.DUPLICATE_FILES)
                        this.onSecondarySelected.invoke(null)
                    }

                    3 -> {
                        appLogger.logEvent("ai_clean_large_view_clck")
                        viewModel.setCategory(null)
                        filterLambda.invoke(null)
                    }

                    4 -> {
                        appLogger.logEvent("ai_clean_apk_view_clck")
                        viewModel.setCategory(null)
                        filterLambda.invoke(null)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
