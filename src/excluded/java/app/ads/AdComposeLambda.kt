/*
 * Packs six captured values and an integer kind into one Function2 class, so a single type can act
 * as six different two-argument callbacks. Each constructor sets kind and spreads its arguments
 * over the fields first through sixth, in an order of its own. invoke switches on kind, casts
 * those fields back, and uses them. Kinds 0, 2 and 5 forward the values to PreviewImageScreen,
 * SearchScreen or showPlacementDialog. Kind 1 lays out rows of ToolGridItem, kind 3 handles a
 * failed placement, and kind 4 draws AppNavHost with an optional dialog over it.
 */
package app.ads

import android.util.Log
import app.activity.PermissionRequester
import app.ads.timer.MonetizationInstall
import app.config3.ConfigViewModel
import app.dialogs.DialogController
import app.dialogstate.DialogState
import app.dispatch5.DeferredAction
import app.lambda2.ComposeLambda
import app.loading.AdLoadingDialog
import app.permission3.PermissionViewModel
import app.permission3.ToolsClickAction
import app.permission3.ToolsCardClickHandler
import app.previewscreen.PreviewImageScreen
import app.screens.AppNavHost
import app.screens.showPlacementDialog
import app.search.SearchScreen
import app.tools.ToolEntry
import app.tools.ui.ToolGridItem
import app.ui2.AppLogger
import app.uiplacement.ErrorEvent
import app.usage.SearchViewModel
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.mobile.monetization.ui.placement.models.abs.InlinePlacementModel
import e0.h_2
import e0.k1_2
import e0.n1_2
import e0.p1_2
import e0.t_2
import e1.b1_2
import e1.j
import e1.o_2
import e1.x2_2
import app.util2.q_2
import z1.b0_2

/**
 * Instances must come from one of the constructors, and invoke must be called with p1 and p2 of
 * the types its branch casts to. Kinds 0, 1, 2, 4 and 5 expect an o_2 and an Int, while kind 3
 * expects an Exception and an ErrorEvent; any other pairing throws ClassCastException.
 */
class AdComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 preview, 1 tool grid, 2 search, 3 placement failure, 4
     * navigation host. Every other value falls to the placement dialog branch, and the
     * constructors set it only to 5.
     */
    @JvmField val kind: Int
    /**
     * The meaning of first through sixth depends on kind. For example, first holds the logger for
     * kind 1, the activity for kind 4, and a route or placement string for kinds 0, 2, 3 and 5.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?

    constructor(
        logger: AppLogger, selectionState: b1_2, onNavigate: (Any?) -> Any?,
        permissionViewModel: PermissionViewModel, permissionRequester: PermissionRequester, dialogState: b1_2
    ) {
        // Kind 1 stores dialogState in third and onNavigate in fourth rather than in argument
        // order, and the kind 1 branch of invoke reads them back from exactly those slots.
        this.kind = 1
        this.first = logger
        this.second = selectionState
        this.fourth = onNavigate
        this.fifth = permissionViewModel
        this.sixth = permissionRequester
        this.third = dialogState
    }

    constructor(
        activity: MainActivity, navController: b8.x_2, screenState: b1_2,
        firstRef: kotlin.jvm.internal.x_2, secondRef: kotlin.jvm.internal.x_2, thirdRef: kotlin.jvm.internal.x_2
    ) {
        // The three refs go to second, third and sixth, and the kind 4 branch passes the a field
        // of each to AppNavHost in that order.
        this.kind = 4
        this.first = activity
        this.fourth = navController
        this.fifth = screenState
        this.second = firstRef
        this.third = secondRef
        this.sixth = thirdRef
    }

    constructor(
        placement: String, firstState: b1_2, secondState: b1_2, install: MonetizationInstall,
        configViewModel: ConfigViewModel, onDismiss: () -> Any?, flags: Int
    ) {
        // Kind 5 is served by the else branch of invoke, so these slot meanings apply to any kind
        // outside 0 to 4.
        this.kind = 5
        this.first = placement
        this.second = firstState
        this.third = secondState
        this.fourth = install
        this.fifth = configViewModel
        this.sixth = onDismiss
    }

    constructor(
        route: String, action: DeferredAction, firstState: b1_2, secondState: b1_2,
        name: String, viewModel: PreviewImageViewModel, flags: Int
    ) {
        // Kind 0 keeps the DeferredAction in fifth and the name in fourth, and the kind 0 branch
        // casts them back from those same slots.
        this.kind = 0
        this.first = route
        this.fifth = action
        this.second = firstState
        this.third = secondState
        this.fourth = name
        this.sixth = viewModel
    }

    constructor(
        route: String, action: DeferredAction, onBack: () -> Any?, firstState: b1_2,
        secondState: b1_2, viewModel: SearchViewModel, flags: Int
    ) {
        // Kind 2 follows the same layout as kind 0, except that fourth holds the onBack callback
        // instead of a name.
        this.kind = 2
        this.first = route
        this.fifth = action
        this.fourth = onBack
        this.second = firstState
        this.third = secondState
        this.sixth = viewModel
    }

    constructor(
        placement: String, placementProvider: ToolsCardClickHandler, backupPlacement: String,
        createUiPlacement: (Any?) -> Any?, onError: (Any?) -> Any?, uiPlacementState: b1_2
    ) {
        // Kind 3 is an error callback rather than a composable body, and this slot order is what
        // its branch in invoke relies on.
        this.kind = 3
        this.first = placement
        this.fifth = placementProvider
        this.fourth = backupPlacement
        this.third = createUiPlacement
        this.sixth = onError
        this.second = uiPlacementState
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This value is compared with what composerImpl.P() returns. On a match, a new callback is
        // built and handed to l0, both in kind 1 and in kind 4.
        val empty = e1.n_2.a
        when (kind) {
            0 -> {
                val route = first as String
                val action = fifth as DeferredAction
                val firstState = second as b1_2
                val secondState = third as b1_2
                val name = fourth as String
                val viewModel = sixth as PreviewImageViewModel
                val composer = p1 as o_2
                p2 as Int
                // p2 is only cast; j.B(1) is what PreviewImageScreen receives as its last
                // argument.
                PreviewImageScreen(route, action, firstState, secondState, name, viewModel, composer, j.B(1))
                return Unit
            }
            1 -> {
                val logger = first as AppLogger
                val selectionState = second as b1_2
                val onNavigate = fourth as (Any?) -> Any?
                val permissionViewModel = fifth as PermissionViewModel
                val permissionRequester = sixth as PermissionRequester
                val dialogState = third as b1_2
                val composer = p1 as o_2
                val changed = p2 as Int
                // skip is false only when the low two bits of changed equal 2. For example,
                // changed = 2 or 6 gives false, while 0, 1 or 3 gives true. dirty keeps only bit
                // 0.
                val skip = (changed and 3) != 2
                val dirty = changed and 1
                val composerImpl = composer as e1.s_2
                // When S(dirty, skip) returns false, nothing is built and V() is called instead.
                if (composerImpl.S(dirty, skip)) {
                    val modifier = s1.n_2.a
                    // Column holding the tool rows
                    val columnModifier = p1_2.c(modifier, 1.0f)
                    val columnPolicy = t_2.a(h_2.c, s1.c_2.m, composerImpl, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = s1.a_2.c(composerImpl, columnModifier)
                    val columnFactory = r2.f_2.b
                    // The node is created through k(columnFactory) when the S property is true,
                    // and through o0() otherwise. The j.z, j.t and j.w calls that follow then
                    // apply the policy, locals, key hash and materialized modifier with the
                    // matching r2.f_2 members.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(columnFactory)
                    } else {
                        composerImpl.o0()
                    }
                    j.z(composerImpl, columnPolicy, r2.f_2.e)
                    j.z(composerImpl, columnLocals, r2.f_2.d)
                    j.t(composerImpl, columnKeyHash, r2.f_2.f)
                    j.w(composerImpl, r2.f_2.g)
                    j.z(composerImpl, columnMaterialized, r2.f_2.c)
                    composerImpl.a0(-781854902)
                    // Each element of ToolEntry.all.e() becomes one row node, built the same way
                    // as the column, and its entries become the grid items of that row.
                    for (row in ToolEntry.all.e()) {
                        val rowModifier = p1_2.c(modifier, 1.0f)
                        val verticalAlignment = s1.c_2.k
                        val rowPolicy = k1_2.a(h_2.g, verticalAlignment, composerImpl, 54)
                        val rowKeyHash = composerImpl.T.hashCode()
                        val rowLocals = composerImpl.l()
                        val rowMaterialized = s1.a_2.c(composerImpl, rowModifier)
                        val rowFactory = r2.f_2.b
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.k(rowFactory)
                        } else {
                            composerImpl.o0()
                        }
                        j.z(composerImpl, rowPolicy, r2.f_2.e)
                        j.z(composerImpl, rowLocals, r2.f_2.d)
                        j.t(composerImpl, rowKeyHash, r2.f_2.f)
                        j.w(composerImpl, r2.f_2.g)
                        j.z(composerImpl, rowMaterialized, r2.f_2.c)
                        composerImpl.a0(1905512159)
                        for (entry in row) {
                            val iconRes = entry.iconRes
                            val titleRes = entry.titleRes
                            // invalid is the OR of the d, h and f checks over the entry ordinal
                            // and every value ToolsClickAction captures. The action is rebuilt and
                            // stored only when one of them is true or P() returned the sentinel;
                            // otherwise the stored instance is reused.
                            val invalid = composerImpl.d(entry.ordinal) or composerImpl.h(logger) or
                                composerImpl.f(selectionState) or composerImpl.f(dialogState) or composerImpl.f(onNavigate) or
                                composerImpl.h(permissionViewModel) or composerImpl.h(permissionRequester)
                            var onClick = composerImpl.P()
                            if (invalid || onClick === empty) {
                                onClick = ToolsClickAction(
                                    entry, logger, dialogState, permissionViewModel,
                                    permissionRequester, selectionState, onNavigate
                                )
                                composerImpl.l0(onClick)
                            }
                            // The click action built or reused above is passed as the item's
                            // onClick, next to the entry's icon and title resources.
                            ToolGridItem(iconRes, titleRes, onClick as () -> Unit, composerImpl, 6)
                        }
                        composerImpl.p(false)
                        // Pads an incomplete row so its items keep the same width
                        if (row.size < 3) {
                            composerImpl.a0(-1056312530)
                            val spacerModifier = p1_2.c(modifier, 1.0f)
                            e0.n_2.a(n1_2.g(n1_2.b, spacerModifier, 1.0f), composerImpl, 0)
                        } else {
                            composerImpl.a0(-1070557960)
                        }
                        // These closing calls balance the row's a0 and node creation. Removing
                        // either one would leave the next row or the column's closing calls
                        // unpaired.
                        composerImpl.p(false)
                        composerImpl.p(true)
                    }
                    // Closes the column's a0 group and then the column node, in the reverse of the
                    // order they were opened.
                    composerImpl.p(false)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            2 -> {
                val route = first as String
                val action = fifth as DeferredAction
                val onBack = fourth as () -> Unit
                val firstState = second as b1_2
                val secondState = third as b1_2
                val viewModel = sixth as SearchViewModel
                val composer = p1 as o_2
                p2 as Int
                SearchScreen(route, action, onBack, firstState, secondState, viewModel, composer, j.B(1))
                return Unit
            }
            3 -> {
                val placement = first as String
                val placementProvider = fifth as ToolsCardClickHandler
                val backupPlacement = fourth as String
                val createUiPlacement = third as (Any?) -> Any?
                val onError = sixth as (Any?) -> Any?
                val uiPlacementState = second as b1_2
                // In kind 3 the arguments are the thrown exception and the ErrorEvent of the
                // placement that failed, not a composer.
                val ex = p1 as Exception
                val failedUiPlacement = p2 as ErrorEvent
                Log.d("InlineAdShowComponent", "placement " + failedUiPlacement.placement + " failed " + ex)
                val failedPlacement = failedUiPlacement.placement
                // Only a failure of this component's own placement triggers the backup. A failure
                // reported for any other placement goes straight to onError.
                if (placement == failedPlacement) {
                    // A cached backup model is used first. loadPlacement runs only when the cache
                    // has no entry for backupPlacement, and it is passed the id that
                    // resolvePlacementId returns for that name.
                    val model = placementProvider.cache.placements[backupPlacement] as InlinePlacementModel?
                    val backupModel = model ?: placementProvider.loadPlacement(
                        null,
                        placementProvider.config.resolvePlacementId(backupPlacement) as String
                    )
                    if (backupModel != null) {
                        Log.d(
                            "MonetizationLib InlineAdShowComponent",
                            "$failedPlacement shifting to backup placement $backupPlacement"
                        )
                        // Writing a new ErrorEvent built for backupPlacement into uiPlacementState
                        // switches the shown placement to the backup. If no backup model could be
                        // found, the original exception is passed to onError.
                        uiPlacementState.value = createUiPlacement(backupPlacement) as ErrorEvent
                    } else {
                        onError(ex)
                    }
                } else {
                    onError(ex)
                }
                return Unit
            }
            4 -> {
                val activity = first as MainActivity
                val navController = fourth as b8.x_2
                val screenState = fifth as x2_2
                val firstRef = second as kotlin.jvm.internal.x_2
                val secondRef = third as kotlin.jvm.internal.x_2
                val thirdRef = sixth as kotlin.jvm.internal.x_2
                val composer = p1 as o_2
                val changed = p2 as Int
                val skip = (changed and 3) != 2
                val dirty = 1 and changed
                val composerImpl = composer as e1.s_2
                if (composerImpl.S(dirty, skip)) {
                    // The state read from DialogController.state decides what, if anything, is
                    // drawn on top of the navigation host.
                    val dialogState = q_2.k(DialogController.state, composerImpl)
                    AppNavHost(
                        activity.mainViewModel, activity.adsManager, navController, screenState,
                        firstRef.a, secondRef.a, thirdRef.a, null, composerImpl, 0
                    )
                    // Only the Show state draws an overlay. Every other state just opens an empty
                    // group under a third key, which the p(false) below then closes.
                    if ((dialogState.value as DialogState) is DialogState.Show) {
                        composerImpl.a0(-1894551827)
                        val value = dialogState.value as DialogState
                        if ((value as DialogState.Show).key == "appOpenBg") {
                            composerImpl.a0(-1894470607)
                            // Only a filled background is drawn for this dialog key
                            e0.n_2.a(y.n_2.f(p1_2.c, z1.s_2.b, b0_2.b), composerImpl, 6)
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(-1894190212)
                            // The dismiss callback is built once as ComposeLambda(8) and stored
                            // with l0, and later passes reuse whatever P() returns.
                            var onDismiss = composerImpl.P()
                            if (onDismiss === empty) {
                                onDismiss = ComposeLambda(8)
                                composerImpl.l0(onDismiss)
                            }
                            AdLoadingDialog(onDismiss as () -> Unit, 0L, 0L, composerImpl, 6)
                            composerImpl.p(false)
                        }
                    } else {
                        composerImpl.a0(-1900425428)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            else -> {
                // This branch runs for every kind other than 0 to 4, and the constructors produce
                // that only as 5.
                val placement = first as String
                val firstState = second as b1_2
                val secondState = third as b1_2
                val install = fourth as MonetizationInstall
                val configViewModel = fifth as ConfigViewModel
                val onDismiss = sixth as () -> Unit
                val composer = p1 as o_2
                p2 as Int
                showPlacementDialog(
                    placement, firstState, secondState, install, configViewModel,
                    onDismiss, composer, j.B(1)
                )
                return Unit
            }
        }
    }
}
