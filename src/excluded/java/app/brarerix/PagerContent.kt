/*
 * Supplies the content for each page of a Compose horizontal pager. The variant decides both what
 * the page shows and how the two untyped fields are read. For variant 0, primary must be a
 * LoadState and secondary a no-argument click handler. The page then shows a progress view while
 * idle or loading, and once loaded either a message or a grid of the loaded group's items. For any
 * other variant, primary must be a list of media items and secondary a mutable preview state, and
 * the page shows one labeled button for the item at the page index.
 */
package app.brarerix

import androidx.compose.foundation.pager.PagerScope
import app.ui2.showLabeledButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import components.StatusViews
import dimens.Dimens
import e0.g1_2
import e0.p1_2
import grid.ItemGrid
import groups.ItemGroup
import app.dispatch3.w_2
import listing.GridItems
import app.media.MediaItem
import app.analytics4.PreviewState
import results.Idle
import results.Loaded
import results.Loading
import s1.n_2
import state.LoadState
import strings.StringResolver
import w1.f_2
import kotlin.jvm.functions.Function4

// Horizontal pager page content; variant 0 shows the item grid of a load state, any other variant a single item.
class PagerContent(
    val variant: Int,
    val primary: Any,
    val secondary: Any
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * Called once for each page, where index is the page number; only the list variant uses it to
     * pick an item.
     */
    override fun invoke(pager: PagerScope, index: Int, composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                // These casts throw ClassCastException if the fields do not fit this variant, so
                // each constructor call must pair its arguments with the matching variant number.
                val state = primary as LoadState
                val onItemClick = secondary as Function0<*>
                when (state) {
                    is Idle, is Loading -> {
                        // Idle and Loading share one progress view under the same group key.
                        composer.startReplaceGroup(1240252292)
                        StatusViews.showProgress(0, 1, composer, null)
                        composer.endReplaceGroup()
                    }
                    is Loaded -> {
                        composer.startReplaceGroup(1240849352)
                        // The loaded data is read as an optional ItemGroup; a null group and an
                        // empty group lead to two different messages.
                        val group = state.data as ItemGroup?
                        var shown = false
                        // The null case still opens and closes its own group, with a key different
                        // from the non-null branch, so Compose can tell which branch ran on the
                        // previous pass.
                        if (group == null) {
                            composer.startReplaceGroup(1240861596)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1240861597)
                            // A group with no items shows a text message instead of an empty grid.
                            if (group.items.isEmpty()) {
                                composer.startReplaceGroup(1682403435)
                                StatusViews.showMessage(null, StringResolver.resolve(composer, 2131886700), 0, 0, composer, 0, 13)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(1682702399)
                                val modifier = p1_2.c(n_2.a, 1.0f)
                                val columns = w_2(1)
                                // The same scaled value is used for all four content paddings and
                                // for the spacing between items.
                                val padding = Dimens.scaled(8, 6, composer)
                                val contentPadding = g1_2(padding, padding, padding, padding)
                                val spacing = Dimens.scaled(8, 6, composer)
                                // The grid content is rebuilt only when the group or the click handler changes.
                                val changed = composer.changed(group) or composer.changedInstance(onItemClick)
                                var content = composer.rememberedValue()
                                // Composer.Empty means nothing has been remembered yet, so the
                                // content is built at least once on the first composition.
                                if (changed || content == Composer.Empty) {
                                    content = GridItems(15, group, onItemClick)
                                    composer.updateRememberedValue(content)
                                }
                                // The remembered content is handed to the grid as the lambda that
                                // builds its items.
                                ItemGrid.show(columns, modifier, null, contentPadding, spacing, null, null, false, null, content as Function1<*, *>, composer, 48, 980)
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                            // Set after both the empty and non-empty cases, so the fallback
                            // message below appears only when the group was null.
                            shown = true
                        }
                        // Reached only when the loaded data was null.
                        if (!shown) {
                            composer.startReplaceGroup(1245490982)
                            StatusViews.showMessage(null, StringResolver.resolve(composer, 2131886833), 0, 0, composer, 0, 13)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-375614598)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // Any other LoadState subtype closes its group before throwing, so every
                        // opened group is still ended.
                        composer.startReplaceGroup(-375631360)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                // In this variant the page index must be within items; an index past the end
                // throws IndexOutOfBoundsException.
                val items = primary as List<MediaItem>
                val targetState = secondary as MutableState<PreviewState>
                // The highlight flag is read from the shared preview state, so every page gets the
                // same value and recomposes when that state changes.
                val isHighlight = targetState.value.isGifItem
                val modifier = f_2.b(p1_2.c)
                val itemPath = items[index].itemPath
                showLabeledButton(modifier, itemPath ?: "", isHighlight, composer, 6, 0)
            }
        }
    }
}
