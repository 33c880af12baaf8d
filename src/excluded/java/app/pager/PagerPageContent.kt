/*
 * Renders one page of a horizontal pager for one of two screens, chosen by which constructor built
 * the object. The first constructor keeps a PagerState and callbacks, and it fades each page by
 * its distance from the current page. The second keeps an app manager view model, the UI state, a
 * context and three activity-result launchers, and it passes them to top-bar composables with
 * remembered callbacks. Both constructors write into the same untyped fields, and the content
 * lambda casts them back according to kind. The pager calls invoke with each page index, and only
 * indexes 0 and 1 produce content.
 */
package app.pager

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.appmanager.AppManagerState
import app.appmanager.AppManagerViewModel
import app.appmanager.PageActionCallback
import app.appmanager.ScreenActionCallback
import app.appmanager.ViewModelItemCallback
import app.callbacks.PageCallback
import app.launchers.LauncherButtonContent
import app.launchers.LauncherContent
import app.pages.SecondPageContent
import app.ui2.ScreenActions
import app.util2.AppUtils
import kotlin.math.absoluteValue

/** Content of one horizontal pager page; [kind] selects the screen whose pages are shown. */
class PagerPageContent : Function4<PagerScope, Int, Composer, Int, Unit> {

  /**
   * 0 when built from a PagerState, 1 when built from a view model; it decides how every field
   * below is read.
   */
  val kind: Int
  val receiver: Any
  val onRetry: Any
  val onItemClick: () -> Unit
  val onPageSelected: Any
  val onDismiss: Any
  val onLongPress: Any
  val onSwipe: Any
  val onBack: Any

  constructor(
    pagerState: PagerState,
    onRetry: Function1<*, Unit>,
    onItemClick: () -> Unit,
    onPageSelected: () -> Unit,
    onDismiss: () -> Unit,
    onLongPress: () -> Unit,
    onSwipe: Function1<*, Unit>,
    onBack: Function1<*, Unit>,
  ) {
    kind = 0
    receiver = pagerState
    this.onRetry = onRetry
    this.onItemClick = onItemClick
    this.onPageSelected = onPageSelected
    this.onDismiss = onDismiss
    this.onLongPress = onLongPress
    this.onSwipe = onSwipe
    this.onBack = onBack
  }

  constructor(
    viewModel: AppManagerViewModel,
    actions: ScreenActions,
    uiState: State<AppManagerState>,
    context: Context,
    firstLauncher: ManagedActivityResultLauncher<*, *>,
    secondLauncher: ManagedActivityResultLauncher<*, *>,
    thirdLauncher: ManagedActivityResultLauncher<*, *>,
    onItemClick: () -> Unit,
  ) {
    kind = 1
    receiver = viewModel
    onRetry = actions
    // From here the callback-named fields hold kind 1 values: onSwipe holds the state, onBack the
    // context, and the three launchers sit in onPageSelected, onDismiss and onLongPress.
    onSwipe = uiState
    onBack = context
    onPageSelected = firstLauncher
    onDismiss = secondLauncher
    onLongPress = thirdLauncher
    this.onItemClick = onItemClick
  }

  @Suppress("UNCHECKED_CAST")
  private val content: @Composable PagerScope.(Int) -> Unit = { pageIndex ->
    when (kind) {

      0 -> {
        val pagerState = receiver as PagerState
        // With currentPage 1 and a fraction of 0.25, page 1 gets offset 0.25 and alpha 0.75, page
        // 2 gets -0.75 and alpha 0.25, and page 0 gets 1.25, clamped to 1, so alpha 0.
        val pageOffset = (pagerState.currentPage - pageIndex) + pagerState.currentPageOffsetFraction
        Box(
          modifier = Modifier
            .graphicsLayer { alpha = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f) }
            .fillMaxSize(),
        ) {
          // An index other than 0 or 1 leaves the Box empty.
          when (pageIndex) {
            0 -> AppUtils.showTopBar(
              onRetry as (Any?) -> Unit,
              onItemClick,
              onPageSelected as () -> Unit,
              onDismiss as () -> Unit,
              onLongPress as () -> Unit,
              null,
              null,
              null,
            )
            1 -> SecondPageContent(
              onSwipe as (Any?) -> Unit,
              onBack as (Any?) -> Unit,
              onLongPress as () -> Unit,
              null,
            )
          }
        }
      }

      else -> {
        // These casts hold because only the second constructor sets kind to 1, and it stores
        // exactly these types in these fields.
        val viewModel = receiver as AppManagerViewModel
        val actions = onRetry as ScreenActions
        val uiState = onSwipe as State<AppManagerState>
        val context = onBack as Context
        val firstLauncher = onPageSelected as ManagedActivityResultLauncher<*, *>
        val secondLauncher = onDismiss as ManagedActivityResultLauncher<*, *>
        val thirdLauncher = onLongPress as ManagedActivityResultLauncher<*, *>
        when (pageIndex) {
          0 -> {
            val value = uiState.value
            // remember keeps each callback across recompositions until the view model or actions
            // change; pageIndex is fixed at 0 in this branch, so that key never changes here.
            val onItemCallback = remember(viewModel) { ViewModelItemCallback(viewModel, 3) }
            val onAction = remember(actions, viewModel) { ScreenActionCallback(actions, viewModel, 0) }
            val onPageAction = remember(viewModel, pageIndex) { PageActionCallback(viewModel, pageIndex) }
            app.screens.AppUtils.showTopBar(value, 0, onItemCallback, onAction, onPageAction) {
              LauncherContent(context, firstLauncher, secondLauncher, 4)(currentComposer, 0)
            }
          }
          1 -> {
            val value = uiState.value
            val onItemCallback = remember(viewModel) { ViewModelItemCallback(viewModel, 4) }
            val onAction = remember(actions, viewModel) { ScreenActionCallback(actions, viewModel, 1) }
            // Page 1 uses PageCallback where page 0 uses PageActionCallback, and its other
            // callbacks are built with different integer arguments.
            val onPageAction = remember(viewModel, pageIndex) { PageCallback(viewModel, pageIndex, 3) }
            app.screens.AppUtils.showTopBar(value, 1, onItemCallback, onAction, onPageAction) {
              LauncherButtonContent(9, thirdLauncher, onItemClick)(currentComposer, 0)
            }
          }
        }
      }
    }
  }

  /**
   * Implementing Function4 lets an instance be passed wherever the pager expects composable page
   * content taking a scope and a page index.
   */
  override fun invoke(pagerScope: PagerScope, pageIndex: Int, composer: Composer, changed: Int) {
    // A composable lambda is compiled to a function that also takes the composer and change flags.
    @Suppress("UNCHECKED_CAST")
    (content as (PagerScope, Int, Composer, Int) -> Unit).invoke(pagerScope, pageIndex, composer, changed)
  }
}
