/*
 * Renders one page, chosen by the page index it is invoked with, for one of two screens picked by
 * kind. Kind 0 draws the notification blocker: page 0 from the block state and page 1 from the app
 * list, both read from the NotificationBlockerState in screenState. Each payload type maps to a
 * view: loading, idle or failed, or data shown as a list. Kind 1 draws device info items and hands
 * a PageSyncEffect, together with the pager's current page value, to e1.j.f. Each content lambda
 * is reused through composerImpl.P and l0 until its inputs change.
 */
package app.analytics

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import notification.blocker.NotificationBlockerState
import notification.blocker.NotificationBlockerViewModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import components.CommonViews
import compose.Groups
import app.deviceinfo.ui.DeviceInfoViewModel
import app.network.DimensionTokens
import e0.p1_2
import e1.n_2
import e1.o_2
import e1.s_2
import e1.x2_2
import effects.PageSyncEffect
import items.DeviceInfoItems
import k0.r_2
import lists.AppsListContent
import lists.BlockListContent
import model.OfferResult
import payload.FailedPayload
import payload.IdlePayload
import app.optimized.IntPayload
import payload.LoadingPayload
import resources.ComposeStrings

/**
 * The primary constructor is private, so only the two public constructors set kind. Kind 0 always
 * comes with a NotificationBlockerViewModel, a function handler and a MutableState pageState. Kind
 * 1 comes with a DeviceInfoViewModel, an x2_2 handler and a k0.b_2 pageState. invoke casts the
 * fields back on that assumption.
 */
class LanguagePagerContent private constructor(
    val kind: Int,
    val screenState: MutableState<*>,
    val holder: ViewModel,
    val handler: Any,
    val pageState: Any,
) : (r_2, Int, o_2, Int) -> Unit {

    constructor(
        screenState: MutableState<*>,
        viewModel: NotificationBlockerViewModel,
        handler: (Any?) -> Any?,
        selection: MutableState<*>,
    ) : this(0, screenState, viewModel, handler, selection)

    /**
     * Builds kind 1, storing items in handler and pagerState in pageState, which is where the else
     * branch of invoke reads them back.
     */
    constructor(
        pagerState: k0.b_2,
        viewModel: DeviceInfoViewModel,
        items: x2_2,
        screenState: MutableState<*>,
    ) : this(1, screenState, viewModel, items, pagerState)

    override fun invoke(pager: r_2, page: Int, composer: o_2, flags: Int) {
        // Compared by identity with each value returned by composerImpl.P(); on a match the lambda
        // is rebuilt and passed to l0 even if its inputs are unchanged.
        val empty = n_2.a
        // Any kind other than 0 falls to the else branch, which expects the fields set by the
        // device info constructor.
        when (kind) {
            0 -> {
                val viewModel = holder as NotificationBlockerViewModel
                @Suppress("UNCHECKED_CAST")
                val onAppClick = handler as (Any?) -> Any?
                val selection = pageState as MutableState<*>
                // page 0 shows the block state, page 1 the app list
                if (page != 0) {
                    // Pages other than 0 and 1, for example page 2, emit only an a0/p(false) pair
                    // and draw nothing.
                    if (page != 1) {
                        val composerImpl = composer as s_2
                        composerImpl.a0(884122205)
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as s_2
                        composerImpl.a0(893695160)
                        val appList = (screenState.value as NotificationBlockerState).appList
                        // LoadingPayload shows CommonViews.loadingView, IdlePayload or
                        // FailedPayload the lottie animation, and IntPayload the list or its empty
                        // state; any other payload type throws.
                        if (appList is LoadingPayload) {
                            composerImpl.a0(2107039634)
                            CommonViews.loadingView(null, null, 0, 0, composerImpl, 0, 15)
                            composerImpl.p(false)
                        } else if (appList !is IdlePayload && appList !is FailedPayload) {
                            if (appList !is IntPayload) {
                                throw Groups.unmatchedBranch(composerImpl, 2107038858, false)
                            }
                            composerImpl.a0(894255454)
                            // Reads appList again from the current screenState value and takes its
                            // data as a nullable list; a null or empty list goes to the
                            // empty-state branch.
                            val apps = (screenState.value as NotificationBlockerState).appList.data as List<*>?
                            if (apps != null && !apps.isEmpty()) {
                                composerImpl.a0(-1157577271)
                                val fillMaxSize = p1_2.c
                                // Uses or, not ||, so both h and f run on every pass;
                                // AppsListContent is rebuilt only when this is true or P()
                                // returned the sentinel.
                                val changed = composerImpl.h(apps) or composerImpl.f(onAppClick)
                                var content = composerImpl.P()
                                if (changed || content === empty) {
                                    content = AppsListContent(apps, onAppClick, selection, 8)
                                    composerImpl.l0(content)
                                }
                                @Suppress("UNCHECKED_CAST")
                                af.b_2.f(fillMaxSize, null, null, null, null, null, false, null, content as (Any?) -> Any?, composerImpl, 6, 510)
                                composerImpl.p(false)
                            } else {
                                // A null or empty list is drawn with an inline block built from
                                // e0.n_2.d and the r2.f_2 setters around a loading view with text,
                                // closed by p(true) and then p(false).
                                composerImpl.a0(-1158069458)
                                val fillMaxSize = p1_2.c
                                val measurePolicy = e0.n_2.d(s1.c_2.e, false)
                                val keyHash = composerImpl.T.hashCode()
                                val locals = composerImpl.l()
                                val modifier = s1.a_2.c(composerImpl, fillMaxSize)
                                val factory = r2.f_2.b
                                composerImpl.e0()
                                // Calls either k(factory) or o0() depending on composerImpl.S;
                                // both paths then apply the same measure policy, locals, key hash
                                // and modifier.
                                if (composerImpl.S) {
                                    composerImpl.k(factory)
                                } else {
                                    composerImpl.o0()
                                }
                                e1.j.z(composerImpl, measurePolicy, r2.f_2.e)
                                e1.j.z(composerImpl, locals, r2.f_2.d)
                                e1.j.t(composerImpl, keyHash, r2.f_2.f)
                                e1.j.w(composerImpl, r2.f_2.g)
                                e1.j.z(composerImpl, modifier, r2.f_2.c)
                                CommonViews.loadingView(null, ComposeStrings.text(composerImpl, 2131886709), 0, 0, composerImpl, 0, 13)
                                composerImpl.p(true)
                                composerImpl.p(false)
                            }
                            composerImpl.p(false)
                        } else {
                            // For IdlePayload or FailedPayload, the app list shows the lottie
                            // animation with text rather than a loading view.
                            composerImpl.a0(893815905)
                            CommonViews.lottieView(null, R.raw.lottie_apps_animation, ComposeStrings.text(composerImpl, 2131886147), true, composerImpl, 3072, 1)
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                    }
                } else {
                    val composerImpl = composer as s_2
                    composerImpl.a0(2106992849)
                    // Page 0 follows the same payload mapping as the app list but reads
                    // blockState, and idle or failed payloads show placeholderView instead of an
                    // animation.
                    val blockState = (screenState.value as NotificationBlockerState).blockState
                    if (blockState is LoadingPayload) {
                        composerImpl.a0(2106994606)
                        CommonViews.loadingView(null, ComposeStrings.text(composerImpl, 2131886833), 0, 0, composerImpl, 0, 13)
                        composerImpl.p(false)
                    } else if (blockState !is IdlePayload && blockState !is FailedPayload) {
                        if (blockState !is IntPayload) {
                            throw Groups.unmatchedBranch(composerImpl, 2106992849, false)
                        }
                        composerImpl.a0(892686854)
                        val offers = blockState.data as OfferResult?
                        if (offers == null) {
                            composerImpl.a0(892686853)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(892686854)
                            val fillMaxSize = p1_2.c
                            // BlockListContent is rebuilt when h reports that offers or viewModel
                            // changed, or when P() returned the sentinel.
                            val changed = composerImpl.h(offers) or composerImpl.h(viewModel)
                            var content = composerImpl.P()
                            if (changed || content === empty) {
                                content = BlockListContent(18, offers, viewModel)
                                composerImpl.l0(content)
                            }
                            @Suppress("UNCHECKED_CAST")
                            af.b_2.f(fillMaxSize, null, null, null, null, null, false, null, content as (Any?) -> Any?, composerImpl, 6, 510)
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                    } else {
                        composerImpl.a0(892470598)
                        CommonViews.placeholderView(0, 1, composerImpl, null)
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                }
            }

            else -> {
                // Kind 1 reads its three values back from the fields that the device info
                // constructor filled.
                val pagerState = pageState as k0.b_2
                val viewModel = holder as DeviceInfoViewModel
                val items = handler as x2_2
                // The current page value is read through pagerState.d and passed to e1.j.f
                // together with the effect.
                val currentPage = pagerState.d.a()
                val composerImpl = composer as s_2
                // PageSyncEffect captures viewModel, pagerState and screenState but is rebuilt
                // only when viewModel or pagerState changes. A new screenState object alone reuses
                // the old effect.
                val changed = composerImpl.h(viewModel) or composerImpl.f(pagerState)
                var effect = composerImpl.P()
                if (changed || effect === empty) {
                    effect = PageSyncEffect(viewModel, pagerState, screenState, null)
                    composerImpl.l0(effect)
                }
                @Suppress("UNCHECKED_CAST")
                e1.j.f(composerImpl, currentPage, effect as (Any?, Any?) -> Any?)
                val modifier = p1_2.c(s1.n_2.a, 1.0f)
                // Unlike the blocker lists, this list call passes a padding argument built from
                // DimensionTokens.spacing(3, 6).
                val padding = e0.b_2.b(DimensionTokens.spacing(3, 6, composerImpl), 2)
                val itemsChanged = composerImpl.f(items)
                var content = composerImpl.P()
                // DeviceInfoItems depends only on items, so it is rebuilt when f reports that
                // items changed or when P() returned the sentinel.
                if (itemsChanged || content === empty) {
                    content = DeviceInfoItems(items, 2)
                    composerImpl.l0(content)
                }
                @Suppress("UNCHECKED_CAST")
                af.b_2.f(modifier, null, padding, null, null, null, false, null, content as (Any?) -> Any?, composerImpl, 6, 506)
            }
        }
    }
}
