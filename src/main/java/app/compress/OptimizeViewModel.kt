/*
 * Holds the five optimization rows shown to the user in a StateFlow, plus the services the checks
 * need. init publishes placeholder rows for positions 0 to 4, all marked not good with an empty
 * spacer as their text. reportAppsProgress hands a copy of those rows to StatusItemsLoader, which
 * fills in each row's status and text, writes the trash items into stateFlow directly and
 * republishes the rows through updateItems.
 */
package app.compress

import android.content.Context
import app.animation.FileManager
import app.gallery.scan.TrashUseCase
import app.optimized.EmptySpacerElement
import app.optimized.OptimizedModel
import app.optimized.TextElement
import app.ui.card.AppContextHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OptimizeViewModel(
    val context: Context,
    val getAllTrashUseCase: TrashUseCase,
    val optimizeHelper: AppContextHolder,
    val fileHelper: FileManager
) {
    /**
     * Public and mutable so StatusItemsLoader can add trash items; state is the read-only view of
     * the same flow.
     */
    val stateFlow: MutableStateFlow<OptimizeState> = MutableStateFlow(OptimizeState())
    val state = stateFlow.asStateFlow()

    init {
        val list = mutableListOf<OptimizedModel>()
        list.add(
            OptimizedModel(
                pos = 0,
                title = R.string.junk_files,
                icon = R.drawable.ic_junk,
                isGoodStatus = false,
                EmptySpacerElement()
            )
        )

        list.add(
            OptimizedModel(
                pos = 1,
                title = R.string.usb_debugging,
                icon = R.drawable.ic_usb_debugging,
                isGoodStatus = false,
                EmptySpacerElement()
            )
        )

        list.add(
            OptimizedModel(
                pos = 2,
                title = R.string.developer_mode,
                icon = R.drawable.ic_developer_mode,
                isGoodStatus = false,
                EmptySpacerElement()
            )
        )

        list.add(
            OptimizedModel(
                pos = 3,
                title = R.string.bluetooth,
                icon = R.drawable.ic_bluetooth,
                isGoodStatus = false,
                EmptySpacerElement()
            )
        )

        list.add(
            OptimizedModel(
                pos = 4,
                title = R.string.standby,
                icon = R.drawable.ic_screen_timeout,
                isGoodStatus = false,
                EmptySpacerElement()
            )
        )

        updateItems(list)
    }

    /**
     * Copies the list before wrapping it, so later in-place edits by the caller do not change a
     * state that was already emitted.
     */
    fun updateItems(list: MutableList<OptimizedModel>) {
        stateFlow.update { oldState ->
            oldState.copy(items = TextElement(list.toMutableList()))
        }
    }

    /**
     * Runs the five checks on the rows published by init, one by one (StatusItemsLoader).
     */
    suspend fun reportAppsProgress() {
        // data!! throws a NullPointerException if the items carry no data, so this relies on the
        // rows that init published.
        StatusItemsLoader(this, 400L, state.value.items.data!!.toMutableList()).load()
    }

    companion object {
        fun replaceItem(
            viewModel: OptimizeViewModel,
            list: MutableList<OptimizedModel>,
            position: Int,
            status: Boolean,
            string: String
        ): OptimizedModel {
            // Keeps the row's pos, title and icon and swaps in the new status and text; position
            // must be a valid index of list.
            val ss = list[position]
            return OptimizedModel(
                ss.pos,
                ss.title,
                ss.icon,
                status,
                TextElement(string)
            )
        }
    }
}
