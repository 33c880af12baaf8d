/*
 * Dispatches a single-argument callback on kind: kind 0, kind 2 and any kind outside 0 to 3 fill a
 * lazy list scope with rows, kind 1 places an array of layout elements, and kind 3 reacts to a
 * toolbar media item. All six constructor values are stored as Any? and cast inside the chosen
 * branch. The caller must therefore pass values matching that kind, or a cast fails when the
 * lambda runs. The argument p1 is cast to the list or placement scope in the branches that use it.
 */
package app.chart2

import android.content.Context
import android.net.Uri
import app.chatlist.ContextAction
import app.congratulations.AppListItemContent
import app.congratulations.CongratulationsViewModel
import app.selmevio.JalneRelState
import app.jalnerel.JalneRelViewModel
import app.keys.ItemKeyLambda
import app.media.MediaItem
import app.mediagroup.MediaGroupContent
import app.optimized.TextElement
import app.permission.ConsumeAppType
import app.permission.HeaderContent
import app.analytics4.StorageStateHolder
import app.ui.UiState
import app.ui2.AppLogger
import app.usage2.AppReportDTO
import app.util.ViewLambdaDispatcher

class ListBuilderLambda(
    val items: Any?,
    val state: Any?,
    val onFirstClick: Any?,
    val onSecondClick: Any?,
    val onThirdClick: Any?,
    val host: Any?,
    val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 emits one header item holding ActionItemContent, which receives the three
            // callbacks in the same order. It then emits one row per element of list, keyed by
            // ListItemGetter(0, list) and drawn by AppItemContent.
            0 -> {
                val list = items as ArrayList<*>
                val appType = state as ConsumeAppType
                val confirmDelete = onFirstClick as () -> Unit
                val onGoToSetting = onSecondClick as () -> Unit
                val reportShare = onThirdClick as () -> Unit
                val appReportDTO = host as AppReportDTO
                val lazyListScope = p1 as g0.j
                g0.j.d(
                    lazyListScope,
                    m1.d_2(
                        1357174605,
                        ActionItemContent(list, appType, confirmDelete, onGoToSetting, reportShare, appReportDTO),
                        true
                    )
                )
                lazyListScope.e(
                    list.size,
                    ListItemGetter(0, list),
                    m1.d_2(2039820996, AppItemContent(list, appType, 0), true)
                )
            }
            1 -> {
                val placeables = items as Array<p2.f1_2?>
                val widths = state as List<*>
                val direction = onFirstClick as p2.t0_2
                val xOff = onSecondClick as kotlin.jvm.internal.z_2
                val totalWidth = onThirdClick as kotlin.jvm.internal.z_2
                val caller = host as e0.p_2
                val placeableScope = p1 as p2.e1_2
                // placeables and widths are walked in step by index i, so widths needs at least as
                // many entries as placeables or the lookup throws IndexOutOfBoundsException; every
                // placeable must be non-null to pass the cast.
                var i = 0
                for (p in placeables) {
                    e0.n_2.b(placeableScope, p as p2.f1_2, widths[i] as p2.q0_2, direction.layoutDirection, xOff.a, totalWidth.a, caller.a)
                    i++
                }
            }
            2 -> {
                val congrats = items as e1.b1_2<*>
                val vm = state as CongratulationsViewModel
                val uiStateHolder = onFirstClick as e1.b1_2<*>
                val logger = onSecondClick as AppLogger
                val onItemClick = onThirdClick as (Any?) -> Unit
                val onInstallerClick = host as (Any?) -> Unit
                val lazyListScope = p1 as g0.j
                // congrats is passed only to the header item; the holder's value is read anew for
                // the emptiness check and again for whichever list is shown.
                g0.j.d(
                    lazyListScope,
                    m1.d_2(938592912, HeaderContent(congrats, vm, uiStateHolder), true)
                )
                // The fallback list is shown only while the primary list is empty
                if ((uiStateHolder.value as UiState).primaryItems.isEmpty()) {
                    val sys = (uiStateHolder.value as UiState).fallbackItems
                    // Fallback rows use key tag 7 and receive uiStateHolder and onItemClick; the
                    // primary branch uses tag 8, vm and onInstallerClick instead. For example, an
                    // empty primary list with three fallback items yields the header plus three
                    // rows.
                    lazyListScope.e(
                        sys.size,
                        ItemKeyLambda(sys, 7),
                        m1.d_2(2039820996, AppListItemContent(sys, uiStateHolder, logger, onItemClick, 0), true)
                    )
                } else {
                    val user = (uiStateHolder.value as UiState).primaryItems
                    lazyListScope.e(
                        user.size,
                        ItemKeyLambda(user, 8),
                        m1.d_2(2039820996, AppListItemContent(user, logger, vm, onInstallerClick), true)
                    )
                }
            }
            3 -> {
                val viewModel = items as JalneRelViewModel
                val mediaAtToolbar = state as MediaItem
                val confirmActionWithFreeSpaceInformation = onFirstClick as (String) -> Unit
                val goToRulesPage = onSecondClick as (String) -> Unit
                val context = onThirdClick as Context
                val media = host as e1.b1_2<*>
                val jalneRel = viewModel.storageState

                // Holds the items from allItems whose category equals the toolbar item's. It is
                // then wrapped in a TextElement, so the storage state is updated before any
                // navigation happens.
                var selectedCountOrNull = (media.value as JalneRelState).allItems().filter {
                    (it as MediaItem).category == mediaAtToolbar.category
                }

                StorageStateHolder.update(jalneRel, TextElement(selectedCountOrNull), mediaAtToolbar.name, false, 12)

                // Dispatch is by enum ordinal, so reordering the category constants changes which
                // action runs. Ordinal 0 confirms, 1 and 2 open the rules page, and 3 opens the
                // media through its parsed uri. Any other ordinal does nothing beyond the state
                // update.
                when (mediaAtToolbar.category.ordinal) {
                    0 -> {
                        confirmActionWithFreeSpaceInformation(mediaAtToolbar.name)
                    }
                    1, 2 -> {
                        goToRulesPage(mediaAtToolbar.name)
                    }
                    3 -> {
                        viewModel.openMedia(
                            context,
                            mediaAtToolbar.name,
                            Uri.parse(mediaAtToolbar.uri),
                            mediaAtToolbar.mimeType, ContextAction(context, 12)
                        )
                    }
                }
            }
            else -> {
                // Reached for every kind other than 0 to 3, negatives included. It emits one row
                // per visible item, keyed by ListItemGetter(2, ...) and drawn by MediaGroupContent
                // with the view model, both callbacks, the dispatcher and the launchers holder.
                val currentItemHolder = items as e1.b1_2<*>
                val viewModel = state as JalneRelViewModel
                val confirmActionWithFreeSpaceInformation = onFirstClick as (Any?) -> Unit
                val uriStreamSender = onSecondClick as ViewLambdaDispatcher
                val goBackWithFreedSpaceAction = onThirdClick as (Any?) -> Unit
                val launchers = host as e1.b1_2<*>
                val lazyListScope = p1 as g0.j
                val showingMediaClean = (currentItemHolder.value as JalneRelState).visibleItems()
                lazyListScope.e(
                    showingMediaClean.size,
                    ListItemGetter(2, showingMediaClean),
                    m1.d_2(
                        2039820996,
                        MediaGroupContent(
                            showingMediaClean, viewModel,
                            confirmActionWithFreeSpaceInformation, uriStreamSender,
                            goBackWithFreedSpaceAction, launchers
                        ),
                        true
                    )
                )
            }
        }
    }
}
