package app.pager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Moves [pagerState] to [page]; with [kind] 1 it animates to the page after [page] instead. */
class PagerScrollContinuation(
  private val pagerState: PagerState,
  private val page: Int,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Any kind other than 1 jumps straight to [page] without animation. Kind 1 with page 2
    // animates to page 3.
    when (kind) {
      1 -> pagerState.animateScrollToPage(page + 1)
      else -> pagerState.scrollToPage(page)
    }
  }
}
