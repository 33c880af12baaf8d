/*
 * Renders two Compose-style screens and provides small pure helpers for corner radii, directional
 * focus geometry and input-source checks. Each screen function builds a bitmask from its
 * arguments, one three-bit slot per parameter. It either skips its body or builds the UI. When it
 * builds, it creates its view model from the current ViewModelStoreOwner if the caller did not
 * supply one, collects the view model's uiState, and caches lambdas keyed on those bits. It ends
 * by storing a restart object that holds its arguments. The focus helpers share the direction
 * codes 17, 33, 66 and 130, throw IllegalArgumentException on any other value, and
 * isBetterFocusCandidate builds on isInDirectionOverlap and getEdgeGap.
 */
package app.items

import feedback.AboutViewModel
import feedback.FeedbackScreenState
import access.PermissionState
import app.dispatch5.DeferredAction
import android.content.Context
import android.graphics.Rect
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.y0_2
import animation.AnimationSpecs
import animation.FloatAnimations
import cleaner.CleanerRestart
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.ui.card.CommonComponents
import components.ProgressViews
import app.remoteconfig2.RemoteConfigHolder
import coroutines.CoroutineScope
import dialog.DialogState
import app.core.ComposeErrors
import events.FeedbackEventLambda
import extensions.MediaStoreUris
import feedback.FeedbackScreens
import app.pager2.FlagSetterAction
import app.animation.FileSizeFormatter
import geometry.CornerRadii
import grid.CategoryGridLambda
import injection.ScopeLocals
import kotlin.coroutines.EmptyCoroutineContext
import labels.FileSizeLabel
import app.chatlist.LaunchScreenCoroutine
import layout.Arrangements
import layout.ColumnPolicies
import layout.Insets
import layout.Paddings
import layout.Sizes
import lists.ListComponents
import loading.LoadIdle
import loading.LoadInProgress
import loading.LoadSuccess
import locals.AppLocals
import app.cleaner.model.WaCleanerCategoryModel
import app.cleaner.model.WaCleanerModel
import modifier.Alignments
import modifier.ModifierMaterializer
import modifier.Modifiers
import app.permission.FeatureBackAction
import node.NodeFactories
import nodeupdate.NodeUpdates
import app.photo.compressor.StoragePermissionRequest
import placement.BackAction
import app.ads.PlacementDialogCoroutine
import pointer.ItemList
import pointer.SelectionItem
import placement.serializers.DeferredProvider
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.MutableState
import app.whatsapp.ui.WhatsAppScreenState
import app.di6.ModuleSetup
import strings.StringResolver
import topbar.TopBarRestart
import app.analytics.BackClickTracker
import app.ui2.AppLogger
import app.ui2.CleanerScreens
import app.ui2.ColorPalette
import app.ui2.ComposeUiHelper
import app.ui2.UiComponents
import utils.AppUtils
import viewmodel.ViewModelOwners
import widgets.Dimens
import widgets.TopBars

/**
 * Shows FeedbackScreens.FeedbackContent for an AboutViewModel's uiState, launches a
 * PlacementDialogCoroutine keyed on route, and registers a disposable effect, then stores a
 * TopBarRestart with the same arguments.
 */
fun ShowCleanerTopBar(
    route: String?,
    topBarState: MutableState<*>,
    bottomBarState: MutableState<*>,
    feedbackViewModel: AboutViewModel?,
    onBackClick: DeferredAction,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(534245376)
    // Slots: route gives 4 or 2, topBarState 32 or 16, bottomBarState 256 or 128,
    // feedbackViewModel always 0x400, and onBackClick 16384 or 8192, all OR-ed onto changed.
    val dirty = changed or (if (composerImpl.f(route)) 4 else 2) or (if (composerImpl.f(topBarState)) 32 else 16) or
        (if (composerImpl.f(bottomBarState)) 256 else 128) or 0x400 or (if (composerImpl.h(onBackClick)) 16384 else 8192)
    val feedbackViewModel2: AboutViewModel?
    if (composerImpl.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        composerImpl.X()
        val dirtyWithDefaults: Int
        // The caller's view model is kept only when bit 0 of changed is set and B() returns false.
        // Otherwise a new AboutViewModel is created, and a missing owner throws
        // IllegalStateException.
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.V()
            // Clearing 0x1c00 drops the feedbackViewModel slot, so the key checks below look only
            // at route, the two states and onBackClick.
            dirtyWithDefaults = dirty and 0x1c00.inv()
            feedbackViewModel2 = feedbackViewModel
        } else {
            composerImpl.a0(-1614864554)
            val owner = ViewModelOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = MediaStoreUris.defaultExtras(owner)
            val scope = ScopeLocals.currentScope(composerImpl)
            // The view model is looked up with the owner's store, the default extras and the
            // current scope, and then cast to AboutViewModel.
            val viewModel = AppUtils.createViewModel(AboutViewModel::class, owner.viewModelStore, extras, scope)
            composerImpl.p(false)
            feedbackViewModel2 = viewModel as AboutViewModel
            dirtyWithDefaults = dirty and 0x1c00.inv()
        }
        composerImpl.q()
        val collectAsState = androidx.compose.runtime.d_2.b(feedbackViewModel2!!.uiState, composerImpl)
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        // True when any watched slot holds its higher value: route 4, topBarState 32,
        // bottomBarState 256 or onBackClick 16384. For example, a dirty value whose 0x70 bits
        // equal 32 rebuilds the coroutine.
        val keysChanged = ((dirtyWithDefaults and 0xe) == 4) or ((dirtyWithDefaults and 0x70) == 32) or
            ((0xe000 and dirtyWithDefaults) == 16384) or ((dirtyWithDefaults and 0x380) == 256)
        var remembered = composerImpl.P()
        val emptyKeyHolder = ComposerEmpty.empty
        // The value from P() is reused unless a key flagged a change or the value is the empty
        // marker. In that case a new object is built, passed to l0 and used. Every cached lambda
        // below follows this pattern.
        if (keysChanged || remembered === emptyKeyHolder) {
            val effect = PlacementDialogCoroutine(route, topBarState, bottomBarState, onBackClick, null, 2)
            composerImpl.l0(effect)
            remembered = effect
        }
        // The effect is keyed on route, and it receives whichever PlacementDialogCoroutine the
        // block above kept or built.
        ComposeUtils.launchedEffect(composerImpl, route, remembered as Function2<*, *, *>)
        var remembered2 = composerImpl.P()
        if (remembered2 === emptyKeyHolder) {
            // ModuleSetup(21) has no keys, so it is built only when the empty marker is found. The
            // disposable effect is keyed on Unit.
            remembered2 = ModuleSetup(21)
            composerImpl.l0(remembered2)
        }
        ComposeUtils.disposableEffect(Unit, remembered2 as Function1<*, *>, composerImpl)
        val feedbackScreenState = collectAsState.value as FeedbackScreenState
        var remembered3 = composerImpl.P()
        if (remembered3 === emptyKeyHolder) {
            // ModuleSetup(22) likewise has no keys and becomes the first action handler passed to
            // FeedbackContent.
            remembered3 = ModuleSetup(22)
            composerImpl.l0(remembered3)
        }
        val actionHandler = remembered3 as Function1<*, *>
        val viewModelChanged = composerImpl.h(feedbackViewModel2)
        var remembered4 = composerImpl.P()
        if (viewModelChanged || remembered4 === emptyKeyHolder) {
            // This handler captures the view model and is rebuilt only when the h check on
            // feedbackViewModel2 is true.
            remembered4 = FeedbackEventLambda(feedbackViewModel2, 12)
            composerImpl.l0(remembered4)
        }
        val viewModelHandler = remembered4 as Function1<*, *>
        val stateChanged = composerImpl.f(collectAsState) or composerImpl.h(context)
        var remembered5 = composerImpl.P()
        if (stateChanged || remembered5 === emptyKeyHolder) {
            // This lambda captures context and the collected state, so it is rebuilt when either
            // check flags a change.
            remembered5 = kotlinx.serialization.json.internal.b_2(25, context, collectAsState)
            composerImpl.l0(remembered5)
        }
        FeedbackScreens.FeedbackContent(
            feedbackScreenState, actionHandler, viewModelHandler, remembered5 as Function0<*>, null, composerImpl, 48
        )
    } else {
        composerImpl.V()
        feedbackViewModel2 = feedbackViewModel
    }
    // This runs after both branches. When t() returns a holder, TopBarRestart receives the
    // original changed rather than dirty, along with the view model that was actually used.
    val t = composerImpl.t()
    if (t != null) {
        t.updateScope = TopBarRestart(route, topBarState, bottomBarState, feedbackViewModel2, onBackClick, changed)
    }
}

// Repacks the corner radius and uses it for all four corners.
fun createCornerRadii(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): CornerRadii {
    // The high 32 bits hold the x radius and the low 32 bits hold the y radius as float bits. For
    // example, 0x4080000040800000 unpacks to 4.0f and 4.0f and repacks to the same long.
    val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
    val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
    val packed = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
    return CornerRadii(left, top, right, bottom, packed, packed, packed, packed)
}

/**
 * Builds the WhatsApp cleaner screen from WhatsAppCleanerViewModel.uiState. It first sets up a
 * coroutine scope, dialog state, two activity launchers, back handling and a route-keyed screen
 * coroutine. It then branches on the permission state: when granted it shows scan progress or the
 * results, and otherwise it shows a top bar and a permission prompt. A settings dialog is added on
 * top when the state asks for it.
 */
fun WhatsAppCleanerScreen(
    route: String?,
    topBarState: MutableState<*>,
    bottomBarState: MutableState<*>,
    onNavigateToWhatsAppDetailScreen: Function0<*>,
    onNavigateTransparentActivity: Function0<*>,
    onBackPress: DeferredAction,
    whatsAppCleanerViewModel: WhatsAppCleanerViewModel?,
    remoteConfigHolder: RemoteConfigHolder?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(-1421372172)
    // Slots: the literal "GoWhatsApp" gives 4 or 2, route 32 or 16, topBarState 256 or 128,
    // bottomBarState 2048 or 1024, the detail callback 16384 or 8192, the transparent-activity
    // callback 131072 or 65536, onBackPress 1048576 or 524288, and the view model a fixed
    // 0x400000.
    val dirty = changed or (if (composerImpl.f("GoWhatsApp")) 4 else 2) or (if (composerImpl.f(route)) 32 else 16) or
        (if (composerImpl.f(topBarState)) 256 else 128) or (if (composerImpl.f(bottomBarState)) 2048 else 1024) or
        (if (composerImpl.h(onNavigateToWhatsAppDetailScreen)) 16384 else 8192) or
        (if (composerImpl.h(onNavigateTransparentActivity)) 131072 else 65536) or
        (if (composerImpl.h(onBackPress)) 1048576 else 524288) or 0x400000
    val whatsAppCleanerViewModel2: WhatsAppCleanerViewModel?
    val remoteConfigHolder2: RemoteConfigHolder?
    if (composerImpl.S(dirty and 1, (dirty and 0x492493) != 4793490)) {
        composerImpl.X()
        val emptyKeyHolder = ComposerEmpty.empty
        val cleanerViewModel: WhatsAppCleanerViewModel?
        val dirtyWithDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.V()
            // 0xf03fffff clears bits 22 to 27, which are the slots of whatsAppCleanerViewModel and
            // remoteConfigHolder, so later masks test only the earlier parameters.
            dirtyWithDefaults = dirty and 0xf03fffff.toInt()
            cleanerViewModel = whatsAppCleanerViewModel
            remoteConfigHolder2 = remoteConfigHolder
        } else {
            composerImpl.a0(-1614864554)
            val owner = ViewModelOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = MediaStoreUris.defaultExtras(owner)
            val scope = ScopeLocals.currentScope(composerImpl)
            val viewModel = AppUtils.createViewModel(WhatsAppCleanerViewModel::class, owner.viewModelStore, extras, scope)
            composerImpl.p(false)
            cleanerViewModel = viewModel as WhatsAppCleanerViewModel
            composerImpl.a0(-1168520582)
            val koinScope = ScopeLocals.currentScope(composerImpl)
            composerImpl.a0(-1633490746)
            // The RemoteConfigHolder is resolved from the current scope and cached. It is resolved
            // again only when either f check is true or the empty marker is found.
            val scopeChanged = composerImpl.f(null) or composerImpl.f(koinScope)
            var remembered = composerImpl.P()
            if (scopeChanged || remembered === emptyKeyHolder) {
                remembered = koinScope.resolve(RemoteConfigHolder::class)
                composerImpl.l0(remembered)
            }
            composerImpl.p(false)
            composerImpl.p(false)
            remoteConfigHolder2 = remembered as RemoteConfigHolder
            dirtyWithDefaults = dirty and 0xf03fffff.toInt()
        }
        composerImpl.q()
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        val collectAsState = androidx.compose.runtime.d_2.b(cleanerViewModel!!.uiState, composerImpl)
        val appLogger = composerImpl.j(AppLocals.logger) as AppLogger
        var remembered1 = composerImpl.P()
        if (remembered1 === emptyKeyHolder) {
            // There are no keys, so the scope is built once and that same object is reused
            // afterwards. It is later captured by StoragePermissionRequest.
            remembered1 = ComposeUtils.createScope(EmptyCoroutineContext, composerImpl)
            composerImpl.l0(remembered1)
        }
        val coroutineScope = remembered1 as CoroutineScope
        var remembered2 = composerImpl.P()
        if (remembered2 === emptyKeyHolder) {
            remembered2 = DeferredProvider(22)
            composerImpl.l0(remembered2)
        }
        ComposeUiHelper.configure(null, null, remembered2 as Function0<*>, null, null, null, null, composerImpl, 384)
        var remembered3 = composerImpl.P()
        if (remembered3 === emptyKeyHolder) {
            // dialogState starts as d_2.j(null), so its value is null at first. FeatureBackAction
            // and CategoryGridLambda both capture it, and dialogHost renders its current value.
            remembered3 = androidx.compose.runtime.d_2.j(null)
            composerImpl.l0(remembered3)
        }
        val dialogState = remembered3 as MutableState<*>
        MediaStoreUris.dialogHost(null, dialogState.value as DialogState?, null, null, composerImpl, 0)
        // backPressBits isolates the onBackPress slot. A value of 1048576 is its higher value, and
        // it drives both this rebuild and the top bar's BackAction further down.
        val backPressBits = 0x380000 and dirtyWithDefaults
        val backPressChanged = backPressBits == 1048576
        var remembered4 = composerImpl.P()
        if (backPressChanged || remembered4 === emptyKeyHolder) {
            remembered4 = FeatureBackAction(dialogState, onBackPress, 10)
            composerImpl.l0(remembered4)
        }
        val backAction = remembered4 as Function0<*>
        // Each launcher pairs a y0_2 contract with a PermissionResultCallback. The two callbacks
        // take context and the view model in opposite order, so different constructors build them.
        val resultContract = y0_2(3)
        val resultCallbackChanged = composerImpl.h(context) or composerImpl.h(cleanerViewModel)
        var remembered5 = composerImpl.P()
        if (resultCallbackChanged || remembered5 === emptyKeyHolder) {
            remembered5 = PermissionResultCallback(context, cleanerViewModel)
            composerImpl.l0(remembered5)
        }
        val resultLauncher = MediaStoreUris.rememberLauncher(resultContract, remembered5 as Function1<*, *>, composerImpl)
        val requestContract = y0_2(2)
        val requestCallbackChanged = composerImpl.h(cleanerViewModel) or composerImpl.h(context)
        var remembered6 = composerImpl.P()
        if (requestCallbackChanged || remembered6 === emptyKeyHolder) {
            remembered6 = PermissionResultCallback(cleanerViewModel, context)
            composerImpl.l0(remembered6)
        }
        val requestLauncher = MediaStoreUris.rememberLauncher(requestContract, remembered6 as Function1<*, *>, composerImpl)
        // The screen coroutine is rebuilt when "GoWhatsApp" (4), route (32), topBarState (256) or
        // bottomBarState (2048) holds its higher value, or when the logger, view model or context
        // check is true.
        val screenKeysChanged = ((dirtyWithDefaults and 0x380) == 256) or
            (((dirtyWithDefaults and 0x70) == 32) or ((dirtyWithDefaults and 0xe) == 4) or composerImpl.h(appLogger) or
                composerImpl.h(cleanerViewModel) or composerImpl.h(context)) or
            ((dirtyWithDefaults and 0x1c00) == 2048)
        var remembered7 = composerImpl.P()
        if (screenKeysChanged || remembered7 === emptyKeyHolder) {
            remembered7 = LaunchScreenCoroutine(
                route, appLogger, cleanerViewModel, context, topBarState, bottomBarState, null, 1
            )
            composerImpl.l0(remembered7)
        }
        whatsAppCleanerViewModel2 = cleanerViewModel
        // whatsAppCleanerViewModel2 is set here so the restart holder gets the view model that was
        // actually used. The effect itself is keyed on route.
        ComposeUtils.launchedEffect(composerImpl, route, remembered7 as Function2<*, *, *>)
        val backTrackerChanged = composerImpl.h(appLogger) or composerImpl.f(backAction)
        var remembered8 = composerImpl.P()
        if (backTrackerChanged || remembered8 === emptyKeyHolder) {
            // Tag 13 wraps backAction together with the logger. The result goes to
            // BackHandlerEffect, so a system back press runs FeatureBackAction through this
            // tracker.
            remembered8 = BackClickTracker(appLogger, backAction, 13)
            composerImpl.l0(remembered8)
        }
        AppUtils.BackHandlerEffect(0, 1, composerImpl, remembered8 as Function0<*>, false)
        // Only the GRANTED permission state shows scan or result content, and every other state
        // falls through to the permission prompt.
        if ((collectAsState.value as WhatsAppScreenState).permission == PermissionState.GRANTED) {
            composerImpl.a0(-13308759)
            // The scan progress is animated with tweenSpec(50, 6, null) instead of jumping
            // straight to each new value.
            val progressState = FloatAnimations.animateFloat(
                (collectAsState.value as WhatsAppScreenState).progress,
                AnimationSpecs.tweenSpec(50, 6, null),
                "",
                null,
                composerImpl,
                3120,
                20
            )
            val refreshChanged = composerImpl.h(cleanerViewModel)
            var remembered9 = composerImpl.P()
            if (refreshChanged || remembered9 === emptyKeyHolder) {
                // The refresh lambda is launched under a Unit key and is rebuilt only when the
                // view model check is true.
                remembered9 = ItemsRefreshLambda(cleanerViewModel, null, 0)
                composerImpl.l0(remembered9)
            }
            ComposeUtils.launchedEffect(composerImpl, Unit, remembered9 as Function2<*, *, *>)
            // The progress indicator shows until isScanComplete becomes true, and only then is the
            // column below built.
            if (!(collectAsState.value as WhatsAppScreenState).isScanComplete) {
                composerImpl.a0(-13142568)
                val fillMax = Sizes.fillMax
                // The animated float is truncated, not rounded, so 47.9f is shown as 47.
                ProgressViews.scanProgress((progressState.value as Number).toFloat().toInt(), 6, composerImpl, fillMax)
                composerImpl.p(false)
            } else {
                composerImpl.a0(-12735259)
                val fillMax = Sizes.fillMax
                val top = Arrangements.top
                val start = Alignments.start
                val columnPolicy = ColumnPolicies.columnPolicy(top, start, composerImpl, 0)
                // Each column opens with the same sequence: capture the key hash and local map,
                // materialize the modifier, call e0, then either k(nodeFactory) when S is true or
                // o0(). After that come the measure policy, local map, key hash, node update and
                // modifier setters. This sequence repeats for the three nested columns.
                val hashCode = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = ModifierMaterializer.materialize(composerImpl, fillMax)
                val nodeFactory = NodeFactories.nodeFactory
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = NodeFactories.setMeasurePolicy
                ComposeUtils.update(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeFactories.setLocalMap
                ComposeUtils.update(composerImpl, localMap, setLocalMap)
                ComposeUtils.updateKeyHash(composerImpl, hashCode, NodeFactories.setKeyHash)
                ComposeUtils.applyUpdate(composerImpl, NodeFactories.nodeUpdate)
                ComposeUtils.update(composerImpl, materialized, NodeFactories.setModifier)
                // The action button and size label appear only once items have loaded
                // successfully. Otherwise an empty a0 group is opened and then closed by the
                // p(false) that follows.
                if ((collectAsState.value as WhatsAppScreenState).items is LoadSuccess) {
                    composerImpl.a0(1951018216)
                    val deleteTitle = StringResolver.resolve(composerImpl, 2131887045)
                    val deleteChanged = composerImpl.h(appLogger) or composerImpl.f(backAction)
                    var remembered10 = composerImpl.P()
                    if (deleteChanged || remembered10 === emptyKeyHolder) {
                        // Tag 14 builds a second tracker around the same backAction, and it is
                        // rebuilt when the logger or backAction check flags a change.
                        remembered10 = BackClickTracker(appLogger, backAction, 14)
                        composerImpl.l0(remembered10)
                    }
                    CommonComponents.actionButton(
                        deleteTitle, remembered10 as Function0<*>, 0L, null, 0, null, null, composerImpl, 0
                    )
                    val sizeText = FileSizeFormatter.formatSize(
                        context, (collectAsState.value as WhatsAppScreenState).totalSize()
                    )
                    val screenState = collectAsState.value as WhatsAppScreenState
                    val totalSize = screenState.totalSize()
                    val memoryInfo = screenState.memoryInfo
                    // A null memoryInfo gives totalBytes 0, which makes the usage fraction 0 and
                    // never leads to a division by zero.
                    val totalBytes = if (memoryInfo != null) memoryInfo.totalBytes else 0L
                    // Below 10 % usage with any non-empty category the label shows 20 %.
                    var usedPercent = 0.0f
                    var hasCategoryItems = false
                    // Worked example: 500 MB of junk on 64 GB is about 0.76 %, so the categories
                    // are checked, and if any is non-empty the label gets 20. At 30 % usage the
                    // categories are skipped and the label gets 30. With totalBytes 0 and no
                    // non-empty category, the label gets 0.
                    if ((if (totalBytes > 0L) totalSize.toFloat() / totalBytes * 100.0f else 0.0f) < 10.0f) {
                        val categoryList = screenState.categoryResult.data as List<*>?
                        val categories = categoryList?.toMutableList() ?: ArrayList()
                        hasCategoryItems = categories.any { !(it as WaCleanerModel).items.isEmpty() }
                    }
                    if (hasCategoryItems) {
                        usedPercent = 20.0f
                    } else {
                        val totalSize2 = screenState.totalSize()
                        val totalBytes2 = if (memoryInfo != null) memoryInfo.totalBytes else 0L
                        if (totalBytes2 > 0L) {
                            usedPercent = totalSize2.toFloat() / totalBytes2 * 100.0f
                        }
                    }
                    FileSizeLabel.WPAdsFileSizeLabel(sizeText, usedPercent, composerImpl, 0)
                } else {
                    composerImpl.a0(1943571737)
                }
                composerImpl.p(false)
                // The second column uses window padding and holds the loading, empty or grid
                // content chosen from the items result.
                val paddedModifier = Insets.windowPadding(Sizes.fillMax)
                val columnPolicy2 = ColumnPolicies.columnPolicy(top, start, composerImpl, 0)
                val hashCode1 = composerImpl.T.hashCode()
                val localMap2 = composerImpl.l()
                val materialized2 = ModifierMaterializer.materialize(composerImpl, paddedModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                ComposeUtils.update(composerImpl, columnPolicy2, setMeasurePolicy)
                ComposeUtils.update(composerImpl, localMap2, setLocalMap)
                val setKeyHash = NodeFactories.setKeyHash
                ComposeUtils.updateKeyHash(composerImpl, hashCode1, setKeyHash)
                val nodeUpdate = NodeFactories.nodeUpdate
                ComposeUtils.applyUpdate(composerImpl, nodeUpdate)
                val setModifier = NodeFactories.setModifier
                ComposeUtils.update(composerImpl, materialized2, setModifier)
                val itemsResult = (collectAsState.value as WhatsAppScreenState).items
                // LoadIdle and LoadInProgress both show the loading animation. LoadSuccess shows
                // the content, and any other result type throws through noBranchMatched.
                if (itemsResult !is LoadIdle && itemsResult !is LoadInProgress) {
                    if (itemsResult !is LoadSuccess) {
                        throw ComposeErrors.noBranchMatched(composerImpl, -681247050, false)
                    }
                    composerImpl.a0(356963503)
                    // Null success data leaves unit null, which leads to the fallback empty
                    // message instead of the inner column.
                    val categoryList = itemsResult.data as List<*>?
                    val unit: Unit?
                    if (categoryList == null) {
                        composerImpl.a0(356969485)
                        composerImpl.p(false)
                        unit = null
                    } else {
                        composerImpl.a0(356969486)
                        val widthModifier = Sizes.fillFraction(Modifiers.none, 1.0f)
                        val columnPolicy3 = ColumnPolicies.columnPolicy(top, start, composerImpl, 0)
                        val hashCode2 = composerImpl.T.hashCode()
                        val localMap3 = composerImpl.l()
                        val materialized3 = ModifierMaterializer.materialize(composerImpl, widthModifier)
                        val nodeFactory2 = NodeFactories.nodeFactory
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory2)
                        } else {
                            composerImpl.o0()
                        }
                        ComposeUtils.update(composerImpl, columnPolicy3, NodeFactories.setMeasurePolicy)
                        ComposeUtils.update(composerImpl, localMap3, NodeFactories.setLocalMap)
                        NodeUpdates.updateKeyHash(hashCode2, composerImpl, setKeyHash, composerImpl, nodeUpdate)
                        ComposeUtils.update(composerImpl, materialized3, setModifier)
                        // The grid shows when at least one category has items. When every category
                        // is empty, the full-size empty message is shown instead.
                        if (categoryList.any { !(it as WaCleanerCategoryModel).items.isEmpty() }) {
                            composerImpl.a0(-1604337019)
                            val gridModifier = Insets.windowPadding(Sizes.fillMax)
                            val startArrangement = Arrangements.start
                            val spacing = Arrangements.spacedBy(Dimens.scaledDp(4, 6, composerImpl))
                            val padding = Paddings.all(Dimens.scaledDp(15, 6, composerImpl))
                            // The grid lambda is rebuilt when the category list or view model
                            // check is true, or when the onNavigateToWhatsAppDetailScreen slot is
                            // 16384.
                            val gridChanged = composerImpl.h(categoryList) or composerImpl.h(cleanerViewModel) or
                                ((dirtyWithDefaults and 0xe000) == 16384)
                            var remembered10 = composerImpl.P()
                            if (gridChanged || remembered10 === emptyKeyHolder) {
                                remembered10 = CategoryGridLambda(
                                    categoryList, cleanerViewModel, onNavigateToWhatsAppDetailScreen, dialogState, 9
                                )
                                composerImpl.l0(remembered10)
                            }
                            ListComponents.itemGrid(
                                gridModifier, null, padding, spacing, null, null, false, null,
                                remembered10 as Function1<*, *>, composerImpl, 0, 490
                            )
                            UiComponents.bottomSpacer(0, composerImpl, 0, 1)
                            // The bottom spacer and the "WA_Main_Bottom" native ad placement
                            // follow the grid only in the non-empty branch.
                            AppUtils.NativeAdPlacement(
                                null, null, "WA_Main_Bottom", null, null, null, null, null, null, null, null,
                                composerImpl, 384, 2043
                            )
                            composerImpl.p(false)
                        } else {
                            composerImpl.a0(-1604691070)
                            UiComponents.emptyMessage(
                                Sizes.fillMax, StringResolver.resolve(composerImpl, 2131886700), 0, 0, composerImpl, 6, 12
                            )
                            composerImpl.p(false)
                        }
                        // p(true) closes the inner full-width column, and p(false) then closes its
                        // surrounding a0 group.
                        composerImpl.p(true)
                        composerImpl.p(false)
                        unit = Unit
                    }
                    // unit is null only when the success data was null, and in that case a
                    // different string resource is shown as the empty message.
                    if (unit == null) {
                        composerImpl.a0(359244917)
                        UiComponents.emptyMessage(
                            null, StringResolver.resolve(composerImpl, 2131886833), 0, 0, composerImpl, 0, 13
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.a0(-681221709)
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(356199322)
                    UiComponents.loadingAnimation(
                        null, R.raw.lottie_ai_wa_animation, StringResolver.resolve(composerImpl, 2131886758), false,
                        composerImpl, 0, 9
                    )
                    composerImpl.p(false)
                }
                // These two p(true) calls close the padded column and then the outer fill-max
                // column, in the reverse order of opening.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(false)
            }
            composerImpl.p(false)
        } else {
            composerImpl.a0(-8528435)
            // Without the permission, the top bar uses the same title resource as the action
            // button, and its back action calls onBackPress directly instead of going through
            // FeatureBackAction.
            val screenTitle = StringResolver.resolve(composerImpl, 2131887045)
            val toolbarColor = ColorPalette.toolbarColor
            val backChanged = backPressBits == 1048576
            var remembered9 = composerImpl.P()
            if (backChanged || remembered9 === emptyKeyHolder) {
                remembered9 = BackAction(onBackPress, 6)
                composerImpl.l0(remembered9)
            }
            TopBars.topBar(0, 0, toolbarColor, composerImpl, screenTitle, remembered9 as Function0<*>)
            val fillMax = Sizes.fillMax
            // The permission request is rebuilt when the scope, context or either launcher check
            // is true, or when the onNavigateTransparentActivity slot is 131072.
            val requestChanged = composerImpl.h(coroutineScope) or composerImpl.h(context) or
                composerImpl.h(resultLauncher) or ((dirtyWithDefaults and 0x70000) == 131072) or
                composerImpl.h(requestLauncher)
            var remembered10 = composerImpl.P()
            if (requestChanged || remembered10 === emptyKeyHolder) {
                val permissionRequest = StoragePermissionRequest(
                    coroutineScope, requestLauncher, context, onNavigateTransparentActivity, resultLauncher, 3
                )
                composerImpl.l0(permissionRequest)
                remembered10 = permissionRequest
            }
            CleanerScreens.permissionRequest(
                remembered10 as Function0<*>, 2131886123, 2131231067, fillMax, composerImpl, 3072, 0
            )
            composerImpl.p(false)
        }
        // This check runs outside the permission branch, so the settings dialog can appear over
        // either the results or the prompt.
        if ((collectAsState.value as WhatsAppScreenState).showPermissionSettingsDialog) {
            composerImpl.a0(-7424804)
            val confirmChanged = composerImpl.h(cleanerViewModel) or composerImpl.h(context) or
                composerImpl.h(resultLauncher)
            var remembered9 = composerImpl.P()
            if (confirmChanged || remembered9 === emptyKeyHolder) {
                // The confirm action captures the view model, context and resultLauncher, while
                // the dismiss action uses only the view model.
                remembered9 = DeferredAction(cleanerViewModel, context, resultLauncher, 5)
                composerImpl.l0(remembered9)
            }
            val onConfirm = remembered9 as Function0<*>
            val dismissChanged = composerImpl.h(cleanerViewModel)
            var remembered10 = composerImpl.P()
            if (dismissChanged || remembered10 === emptyKeyHolder) {
                remembered10 = FlagSetterAction(cleanerViewModel, 5)
                composerImpl.l0(remembered10)
            }
            ListComponents.settingsDialog(onConfirm, remembered10 as Function0<*>, composerImpl, 0)
        } else {
            composerImpl.a0(-20172562)
        }
        composerImpl.p(false)
    } else {
        composerImpl.V()
        whatsAppCleanerViewModel2 = whatsAppCleanerViewModel
        remoteConfigHolder2 = remoteConfigHolder
    }
    // As in ShowCleanerTopBar, the restart holder receives the original changed together with the
    // resolved view model and config holder.
    val t2 = composerImpl.t()
    if (t2 != null) {
        t2.updateScope = CleanerRestart(
            route, topBarState, bottomBarState, onNavigateToWhatsAppDetailScreen, onNavigateTransparentActivity,
            onBackPress, whatsAppCleanerViewModel2, remoteConfigHolder2, changed, 5
        )
    }
}

// Directions: 17 = FOCUS_LEFT, 33 = FOCUS_UP, 66 = FOCUS_RIGHT, 130 = FOCUS_DOWN.
fun isBetterFocusCandidate(direction: Int, rect: Rect, rect2: Rect, rect3: Rect): Boolean {
    // rect is the source and rect2 and rect3 are the two candidates. The result is false unless
    // rect2 overlaps the source's beam and rect3 does not.
    val firstOverlaps = isInDirectionOverlap(direction, rect, rect2)
    if (!isInDirectionOverlap(direction, rect, rect3) && firstOverlaps) {
        // The second rect does not lie fully beyond the source edge.
        when (direction) {
            // Example: for direction 17, a source with left 100 and rect3 with right 120 gives
            // true at once, because rect3 is not entirely to the left.
            17 -> if (rect.left < rect3.right) return true
            33 -> if (rect.top < rect3.bottom) return true
            66 -> if (rect.right > rect3.left) return true
            130 -> if (rect.bottom > rect3.top) return true
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        // Directions 17 and 66 skip the distance test and return true. Only 33 and 130 compare
        // rect2's gap with rect3's far edge.
        if (direction != 17 && direction != 66) {
            val edgeGap = getEdgeGap(direction, rect, rect2)
            val farEdgeDistance = when (direction) {
                17 -> rect.left - rect3.left
                33 -> rect.top - rect3.top
                66 -> rect3.right - rect.right
                130 -> rect3.bottom - rect.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Example: for direction 130 with the source bottom at 100, rect2 top at 150 gives a
            // gap of 50, and rect3 bottom at 140 gives 40. Since 50 >= 40 the result is false,
            // whereas rect2 top at 120 gives a gap of 20 and true.
            if (edgeGap >= Math.max(1, farEdgeDistance)) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * The bounds are inclusive, so for direction 17 a rect2 whose bottom equals rect.top still counts
 * as overlapping.
 */
fun isInDirectionOverlap(direction: Int, rect: Rect, rect2: Rect): Boolean {
    return when (direction) {
        17, 66 -> rect2.bottom >= rect.top && rect2.top <= rect.bottom
        33, 130 -> rect2.right >= rect.left && rect2.left <= rect.right
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Example: for direction 17 with rect at left 100 and right 200, rect2 at 0..50 gives true, but
 * rect2 with left 100 gives false because rect.left must be strictly greater.
 */
fun isFirstBeyondCandidate(direction: Int, rect: Rect, rect2: Rect): Boolean {
    return when (direction) {
        17 -> (rect.right > rect2.right || rect.left >= rect2.right) && rect.left > rect2.left
        33 -> (rect.bottom > rect2.bottom || rect.top >= rect2.bottom) && rect.top > rect2.top
        66 -> (rect.left < rect2.left || rect.right <= rect2.left) && rect.right < rect2.right
        130 -> (rect.top < rect2.top || rect.bottom <= rect2.top) && rect.bottom < rect2.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

// Changes of type 2 are skipped; otherwise the event must come from
// a mouse (8194) or a touchpad (1048584).
fun isMouseOrTouchEvent(itemList: ItemList): Boolean {
    val list = itemList.items
    val size = list.size
    var index = 0
    while (index < size) {
        // Items of type 2 are skipped. The source check runs only for the first item of any other
        // type, and it reads itemList's event rather than that item's. An empty list, or one with
        // only type-2 items, returns true.
        if ((list[index] as SelectionItem).type == 2) {
            index++
            continue
        }
        val event = itemList.inputEvent()
        if (event == null || !event.isFromSource(8194)) {
            val event2 = itemList.inputEvent()
            if (event2 == null || !event2.isFromSource(1048584)) {
                return false
            }
        }
        break
    }
    return true
}

// True when the radius has equal x and y and all four corners match.
fun isUniformCornerRadius(cornerRadii: CornerRadii): Boolean {
    // The x and y halves are compared as raw bits, so an x of 0.0f against a y of -0.0f
    // (0x00000000 versus 0x80000000) counts as not uniform.
    val topLeft = cornerRadii.topLeft
    return (topLeft ushr 32) == (0xffffffffL and topLeft) && topLeft == cornerRadii.topRight &&
        topLeft == cornerRadii.bottomRight && topLeft == cornerRadii.bottomLeft
}

/**
 * Measures how far rect2's near edge lies beyond rect's edge in the given direction.
 */
fun getEdgeGap(direction: Int, rect: Rect, rect2: Rect): Int {
    val gap = when (direction) {
        17 -> rect.left - rect2.right
        33 -> rect.top - rect2.bottom
        66 -> rect2.left - rect.right
        130 -> rect2.top - rect.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    // Overlapping rects give a negative gap, which is clamped to 0. Example: for direction 66 with
    // rect.right 200 and rect2.left 180, the gap is -20 and the result is 0.
    return Math.max(0, gap)
}

fun getCenterDistance(direction: Int, rect: Rect, rect2: Rect): Int {
    return when (direction) {
        // Centers are computed with integer division, so a height of 101 at top 0 gives a center
        // of 50. For left and right the vertical centers are compared, and for up and down the
        // horizontal ones.
        17, 66 -> Math.abs(rect.height() / 2 + rect.top - (rect2.height() / 2 + rect2.top))
        33, 130 -> Math.abs(rect.width() / 2 + rect.left - (rect2.width() / 2 + rect2.left))
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}
