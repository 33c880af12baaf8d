/*
 * Supplies the body for each page of a two-page pager. For page 0 or 1 it reads the current
 * WhatsAppScreenState from uiState and passes it to AiViewListSection with three callbacks built
 * over the shared viewModel. Those callbacks are a PagerActionHandler, a PagerItemHandler and a
 * FlagSetterAction, each tagged with a kind number that differs per page, so both pages share one
 * layout but route actions differently. A stored callback from P() is kept unless the h or f
 * checks report true or P() returns the n_2.a marker; in those cases a new one is built and handed
 * to l0. Any other page index makes only the a0 and p(false) calls.
 */
package app.pager2

import android.content.Context
import app.items.WhatsAppCleanerViewModel
import app.util3.AiViewListSection
import app.whatsapp.ui.WhatsAppScreenState
import e1.b1_2
import e1.n_2
import e1.o_2
import e1.s_2
import k0.r_2
import kotlin.Function4
import kotlin.Function1
import kotlin.Unit

/**
 * One instance serves every page index; invoke picks the branch from page.
 */
class AppPagerContent(
    val viewModel: WhatsAppCleanerViewModel,
    val uiState: b1_2<*>,
    val onItemClick: Function1<Any?, Unit>,
    val onRefresh: Function1<Any?, Unit>,
    val context: Context,
    val pagerState: b1_2<*>,
) : Function4<r_2, Int, o_2, Int, Unit> {
    /**
     * changed reaches AiViewListSection masked with 0x70, so for example changed 0x7F becomes 0x70
     * and no bit outside that mask is passed on.
     */
    override fun invoke(
        pagerScope: r_2,
        page: Int,
        composer: o_2,
        changed: Int,
    ) {
        // n_2.a is compared by identity against what P() returns, to tell an empty slot from a
        // stored callback.
        val empty = n_2.a
        when (page) {
            0 -> {
                val composerImpl = composer as s_2
                // Every branch, the else branch included, calls a0 with its own constant and ends
                // with p(false), so an early return placed between them would leave p(false)
                // unmade.
                composerImpl.a0(-965269228)
                // The cast throws ClassCastException if uiState holds anything but a
                // WhatsAppScreenState.
                val uiState2 = uiState.value as WhatsAppScreenState
                var currentValue = composerImpl.h(viewModel)
                var nextSlot = composerImpl.P()
                // The handler is rebuilt only when h(viewModel) is true or nothing usable is
                // stored; otherwise the stored object is reused, so one handler instance can serve
                // many calls.
                if (currentValue || nextSlot === empty) {
                    val pagerActionHandler = PagerActionHandler(viewModel, 0)
                    composerImpl.l0(pagerActionHandler)
                    nextSlot = pagerActionHandler
                }
                val function1 = nextSlot as Function1<Any?, Unit>
                // Non-short-circuit or calls h and f on all five inputs on every pass, even after
                // one has returned true; switching to || would skip the later calls.
                currentValue = composerImpl.h(viewModel) or
                    composerImpl.f(uiState) or
                    composerImpl.f(onItemClick) or
                    composerImpl.f(onRefresh) or
                    composerImpl.h(context)
                var nextSlot3 = composerImpl.P()
                if (currentValue || nextSlot3 === empty) {
                    // Kind 0 makes this handler build MediaShareAction in mode 1 when an item is
                    // chosen.
                    val pagerItemHandler = PagerItemHandler(
                        pagerState,
                        viewModel,
                        onItemClick,
                        onRefresh,
                        context,
                        uiState,
                        0,
                    )
                    composerImpl.l0(pagerItemHandler)
                    nextSlot3 = pagerItemHandler
                }
                val function2 = nextSlot3 as Function1<Any?, Unit>
                val currentValue3 = composerImpl.h(viewModel)
                var nextSlot5 = composerImpl.P()
                if (currentValue3 || nextSlot5 === empty) {
                    // Page 0 uses FlagSetterAction kind 3 and page 1 uses kind 4; apart from this,
                    // the two pages differ only in handler kinds and the a0 constant.
                    val flagSetterAction = FlagSetterAction(viewModel, 3)
                    composerImpl.l0(flagSetterAction)
                    nextSlot5 = flagSetterAction
                }
                // page is passed through unchanged, so AiViewListSection receives 0 here and 1 in
                // the next branch.
                AiViewListSection(
                    uiState2,
                    page,
                    function1,
                    function2,
                    nextSlot5 as Function0<Unit>,
                    composerImpl,
                    changed and 0x70,
                )
                composerImpl.p(false)
            }
            1 -> {
                val composerImpl = composer as s_2
                composerImpl.a0(-962945933)
                val uiState2 = uiState.value as WhatsAppScreenState
                var currentValue = composerImpl.h(viewModel)
                var nextSlot2 = composerImpl.P()
                if (currentValue || nextSlot2 === empty) {
                    // In PagerActionHandler kind 1 behaves exactly like kind 0, so both pages
                    // start the same media query for a given string.
                    val pagerActionHandler = PagerActionHandler(viewModel, 1)
                    composerImpl.l0(pagerActionHandler)
                    nextSlot2 = pagerActionHandler
                }
                val function1 = nextSlot2 as Function1<Any?, Unit>
                currentValue = composerImpl.h(viewModel) or
                    composerImpl.f(uiState) or
                    composerImpl.f(onItemClick) or
                    composerImpl.f(onRefresh) or
                    composerImpl.h(context)
                var nextSlot4 = composerImpl.P()
                if (currentValue || nextSlot4 === empty) {
                    // Kind 1 makes PagerItemHandler build MediaShareAction in mode 0, the reverse
                    // of page 0.
                    val pagerItemHandler = PagerItemHandler(
                        pagerState,
                        viewModel,
                        onItemClick,
                        onRefresh,
                        context,
                        uiState,
                        1,
                    )
                    composerImpl.l0(pagerItemHandler)
                    nextSlot4 = pagerItemHandler
                }
                val function2 = nextSlot4 as Function1<Any?, Unit>
                val currentValue2 = composerImpl.h(viewModel)
                var nextSlot6 = composerImpl.P()
                if (currentValue2 || nextSlot6 === empty) {
                    val flagSetterAction = FlagSetterAction(viewModel, 4)
                    composerImpl.l0(flagSetterAction)
                    nextSlot6 = flagSetterAction
                }
                AiViewListSection(
                    uiState2,
                    page,
                    function1,
                    function2,
                    nextSlot6 as Function0<Unit>,
                    composerImpl,
                    changed and 0x70,
                )
                composerImpl.p(false)
            }
            else -> {
                // For pages outside 0 and 1, AiViewListSection is not called and no callbacks are
                // built.
                val composerImpl = composer as s_2
                composerImpl.a0(-971887077)
                composerImpl.p(false)
            }
        }
    }
}
