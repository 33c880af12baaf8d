/*
 * A list screen's Compose UI: a header with back, title and optional select-all buttons, and a
 * body that shows either an empty-state panel or a grid of grouped items with a delete action and
 * a footer card. showNotifyList reads the groups, the selected category and the selection count
 * and size from one JalneRelState, so the column count and the delete label follow that state.
 * Clicks leave through callbacks, and nothing here changes the selection itself.
 */
package app.notify.ui

import androidx.compose.foundation.background
import app.ui2.VerticalSpacer
import app.ui2.ErrorPanel
import app.ui2.TitleText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.callbacks2.ImageComposable
import app.network.DimensionTokens.scaledDp
import app.icons.TopBarIconContent
import app.selmevio.JalneRelState
import app.selection.SelectAllIconContent
import app.ui2.ColorPalette
import app.ui2.ContentType
import app.ui2.showAlertDialog
import app.widgets.appReportCard
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/** Content of the back button in [showTopBar]. */
val composableLambda: ComposableLambda =
    composableLambdaInstance(987310460, false, TopBarIconContent(9))

@Composable fun showTopBar(
  pageTitle: String,
  isAllSelected: Boolean,
  onBackPress: () -> Unit,
  showSelectAll: Boolean,
  onAllSelectedClick: (Boolean) -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(ColorPalette.headerBackground)
      .padding(horizontal = scaledDp(8), vertical = scaledDp(6)),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) gives the title row only the width the select-all button leaves free, so a long
      // title cannot push that button off screen.
      Row(
        modifier = Modifier.fillMaxWidth().weight(1f),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        IconButton(onClick = { onBackPress() }) {
          composableLambda(currentComposer, 0)
        }
        TitleText(
          pageTitle,
          14,
          ColorPalette.headerText,
          true,
          FontWeight.SemiBold,
          3,
          FontFamily(Font(R.font.inter_semibold)),
        )
      }
      if (showSelectAll) {
        // Passes the current isAllSelected, not its negation, so the caller decides the new
        // selection; with everything already selected it receives true.
        IconButton(onClick = { onAllSelectedClick(isAllSelected) }) {
          SelectAllIconContent(isAllSelected, 1)(currentComposer, 0)
        }
      }
    }
  }
}

@Composable fun showNotifyList(
  state: JalneRelState,
  onNotifyList: (List<Any?>) -> Unit,
  onPreviewClick: (Any?) -> Unit,
  onDeleteClick: () -> Unit,
) {
  val context = LocalContext.current
  val groups = state.getGroupList()
  // With no groups, the empty-state panel replaces the whole body, including the delete action and
  // the footer card.
  if (groups.isEmpty()) {
    ErrorPanel(
      text = stringResource(2131886700),
    )
  } else {
    Column(
      modifier = Modifier.fillMaxSize(),
    ) {
      // Images are shown three per row, everything else one per row.
      val columns = if (state.selectedCategory == ContentType.IMAGE) 3 else 1
      val gridPadding = scaledDp(8)
      // The grid content lambda is rebuilt only when one of these four inputs changes; otherwise
      // the same instance is handed to the grid on each recomposition.
      val gridContent = remember(onNotifyList, groups, state, onPreviewClick) {
        ImageComposable(groups, state, onNotifyList, onPreviewClick, 6)
      }
      // weight(1f) gives the grid the height left after the delete action, spacer and footer card,
      // so those stay pinned below it.
      LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxSize().weight(1f),
        contentPadding = PaddingValues(gridPadding),
        verticalArrangement = Arrangement.spacedBy(scaledDp(4)),
        horizontalArrangement = Arrangement.spacedBy(scaledDp(8)),
        content = gridContent,
      )
      // Keyed on the current count, so the state is recreated whenever countSelectedItems returns
      // a new number; going from 0 to 2 selected items yields a state holding 2.
      val selectionCount = remember(state.countSelectedItems()) { mutableIntStateOf(state.countSelectedItems()) }
      val sizeText = remember(state.getSelectedSizeText(context)) { mutableStateOf(state.getSelectedSizeText(context)) }
      // With 3 items selected and a size text S, the label becomes the delete string followed by "
      // (3 / S)"; with none selected it is the bare delete string.
      val fmt = if (selectionCount.intValue > 0) {
        "%s (%s / %s)".format(stringResource(2131886281), selectionCount.intValue.toString(), sizeText.value)
      } else {
        stringResource(2131886281)
      }
      val color = if (selectionCount.intValue > 0) ColorPalette.deleteActive else ColorPalette.deleteInactive
      showAlertDialog(
        msgText = fmt,
        color = color,
        onDismiss = { if (selectionCount.intValue > 0) onDeleteClick() },
      )
      VerticalSpacer(
        height = 4
      )
      appReportCard(
        context = "AI_VIEW_Bottom",
      )
    }
  }
}
