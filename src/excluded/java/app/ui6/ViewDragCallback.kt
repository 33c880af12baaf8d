/*
 * Defines an abstract callback contract for dragging an Android View, and keeps several unrelated
 * static helpers in its companion. Subclasses must decide whether a view can be captured and must
 * clamp its horizontal and vertical positions; the other hooks default to no-ops or a zero drag
 * range. BrowserScreen collects the preview view model's two state flows and renders a pager over
 * the loaded media items. It reports page changes, deletions and the first display back to the
 * view model, and calls the back action when the view model asks to close. The remaining helpers
 * extend Koin definitions, pack float pairs into a long, and pick the text direction at an offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.view.View
import app.ui.card.ConfirmDialog
import app.ui.card.TopBarWithTitle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.R
import app.analytics4.PreviewState
import app.dispatch5.DeferredAction
import app.brarerix.PagerContent
import app.media.MediaItem
import app.network.DimensionTokens
import app.preview2.PreviewImageScreenState
import app.preview2.PreviewImageViewModel
import app.state.Idle
import app.state.Loading
import app.state.Success
import app.ui.card.CommonComponents
import app.ui2.ColorPalette
import org.koin.androidx.compose.koinViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

/**
 * Drag callback contract; every abstract member must be overridden, while the open hooks may be
 * left as their defaults.
 */
abstract class ViewDragCallback {

    open fun onViewCaptured(pointerId: Int, child: View) {}
    abstract fun onViewDragStateChanged(state: Int)
    abstract fun onViewPositionChanged(view: View, left: Int, top: Int)
    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)
    open fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {}
    open fun onEdgeLockReset() {}
    abstract fun tryCaptureView(pointerId: Int, view: View): Boolean
    /**
     * The clamp methods return the coordinate the child should actually take for the proposed
     * position.
     */
    abstract fun clampViewPositionVertical(position: Int, child: View): Int
    abstract fun clampViewPositionHorizontal(position: Int, child: View): Int
    /**
     * A range of 0 is returned unless a subclass overrides this; the vertical variant below works
     * the same way.
     */
    open fun getViewHorizontalDragRange(v: View): Int {
        return 0
    }

    open fun getViewVerticalDragRange(): Int {
        return 0
    }

    companion object {

        /** Full-screen pager that previews the loaded media items, with a delete confirmation dialog. */
        @Composable
        @JvmStatic
        fun BrowserScreen(
            route: String,
            onBackPress: DeferredAction,
            topBarState: MutableState<Boolean>,
            bottomBarState: MutableState<Boolean>,
            viewModel: PreviewImageViewModel = koinViewModel()
        ) {
            val ctx = LocalContext.current
            val previewState: PreviewState by viewModel.previewState.collectAsState()
            val uiStates: PreviewImageScreenState by viewModel.uiState.collectAsState()
            // The page count reads the view model's current value rather than the collected state,
            // and gives 0 pages while the list data is null.
            val pagerState = rememberPagerState {
                viewModel.previewState.value.previewList.data?.size ?: 0
            }
            // Keyed on isDeleted, so this runs again each time the flag changes, and only acts
            // when it is true, passing the page that was showing.
            LaunchedEffect(uiStates.isDeleted) {
                if (uiStates.isDeleted == true) {
                    viewModel.onItemDeleted(pagerState.currentPage)
                }
            }
            // snapshotFlow emits the current page once at start and again on each change, so the
            // view model always learns which page is visible.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    viewModel.onPageChanged(page)
                }
            }
            // The top and bottom bars are hidden on first composition and again whenever the route
            // changes.
            LaunchedEffect(route) {
                topBarState.value = false
                bottomBarState.value = false
            }
            // The key is a constant, so this collector is started once and lives as long as the
            // composable.
            LaunchedEffect(false) {
                snapshotFlow { uiStates.closeRequested }.collect { close ->
                    if (close) {
                        onBackPress.invoke()
                    }
                }
            }
            // Confirming calls deleteSelected, and both other callbacks only dismiss the dialog;
            // the delete label shows the selected item's size in brackets.
            if (uiStates.showDialogConfirmation) {
                ConfirmDialog(
                    ctx.getString(R.string.msg_delete_files),
                    ctx.getString(R.string.content_msg_del_files),
                    ctx.getString(R.string.txt_cancel),
                    ctx.getString(R.string.action_delete) + " ( "
                            + uiStates.selectedModel.displaySize + " )",
                    Color.Transparent,
                    ColorPalette.dialogConfirm,
                    {
                        viewModel.deleteSelected()
                    },
                    {
                        viewModel.dismissDeleteDialog()
                    },
                    {
                        viewModel.dismissDeleteDialog()
                    }
                )
            }
            Column(modifier = Modifier.fillMaxSize().background(ColorPalette.screenBackground)) {
                Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
                    // Copies the current list, falling back to an empty one when the data is null.
                    val previewList: MutableList<MediaItem> =
                        previewState.previewList.data?.toMutableList() ?: ArrayList()
                    val index = pagerState.currentPage
                    // Guards against a current page outside the list, for example page 0 of an
                    // empty list, which gives "Unknown"; a null item name gives an empty title.
                    val previewTitle = if (index in previewList.indices) {
                        previewList[index].itemName ?: ""
                    } else {
                        "Unknown"
                    }
                    TopBarWithTitle(
                        previewTitle,
                        onBackPress,
                        ColorPalette.topBarContent,
                        Modifier.fillMaxWidth()
                            .background(ColorPalette.topBarBackground)
                            .height(DimensionTokens.scaledDp(45)),
                        0,
                        null,
                        null
                    )
                    // Loading and Idle both show the spinner, and a Success with null data shows a
                    // message instead of the pager.
                    when (val resource = previewState.previewList) {
                        is Loading -> CommonComponents.LoadingIndicator()
                        is Idle -> CommonComponents.LoadingIndicator()
                        is Success -> {
                            resource.data?.let { items ->
                                if (items.isEmpty()) {
                                    CommonComponents.MessageText(text = ctx.getString(2131886700))
                                } else {
                                    // Keyed on Unit, so onPreviewShown runs once each time this
                                    // non-empty branch enters composition.
                                    LaunchedEffect(Unit) {
                                        viewModel.onPreviewShown()
                                    }
                                    HorizontalPager(
                                        state = pagerState,
                                        modifier = Modifier.fillMaxSize().systemBarsPadding(),
                                        userScrollEnabled = true
                                    ) { page ->
                                        PagerContent(items[page], previewState)
                                    }
                                }
                            } ?: CommonComponents.MessageText(text = ctx.getString(2131886833))
                        }
                    }
                }
            }
        }

        /** Applies the options to the bean definition and indexes the factory under its secondary types. */
        @JvmStatic
        fun <T> KoinDefinition<T>.applyOptions(options: (BeanDefinition<T>.() -> Unit)?) {
            // Null options leave the definition and module untouched.
            if (options != null) {
                val factory = this.factory
                val module = this.module
                val definition = factory.beanDefinition
                // The qualifier is read before the options run so that any change they make can be
                // detected.
                val primaryQualifier: Qualifier? = definition.qualifier
                options.invoke(definition)
                // If the options replaced the qualifier, the factory is indexed again under its
                // primary type with the new qualifier.
                if (definition.qualifier != primaryQualifier) {
                    module.indexPrimaryType(factory)
                }
                if (definition.secondaryTypes.isNotEmpty()) {
                    for (kClass in definition.secondaryTypes) {
                        // Each secondary type maps to the same factory under
                        // "fullName:qualifier:scopeQualifier". A repeated key overwrites the earlier
                        // factory.
                        val mapping = kClass.getFullName() + ":" + (definition.qualifier?.value ?: "") +
                                ":" + definition.scopeQualifier
                        module.mappings[mapping] = factory
                    }
                }
            }
        }

        /** Packs two floats into one long, the first in the high 32 bits. */
        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long =
            (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
                    /**
                     * The mask stops sign extension: -1f has bits 0xBF800000, which toLong turns
                     * into 0xFFFFFFFFBF800000, and that would overwrite the high word without the
                     * mask.
                     */
                    java.lang.Float.floatToRawIntBits(second).toLong().and(0xFFFFFFFF)

        /**
         * Unpacks both floats, halves each one and repacks them in the same order, so a pair of 4f
         * and 6f becomes 2f and 3f.
         */
        @JvmStatic
        fun halveFloatPair(packed: Long): Long {
            val first = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / 2f
            val second = java.lang.Float.intBitsToFloat(packed.and(0xFFFFFFFF).toInt()) / 2f
            return packFloatPair(first, second)
        }

        /** Bidi run direction when the offset shares a line with a neighbour, paragraph direction otherwise. */
        @JvmStatic
        fun adjustCursorOffset(layoutResult: TextLayoutResult, i: Int): ResolvedTextDirection {
            val input = layoutResult.layoutInput
            val paragraph = layoutResult.multiParagraph
            // Empty text has no lines to compare, so the paragraph direction is used.
            return if (!input.text.text.isEmpty()) {
                val line = paragraph.getLineForOffset(i)
                // The i != 0 check keeps i - 1 from going negative; a previous offset on the same
                // line means the bidi run at i decides the direction.
                if (i != 0 && line == paragraph.getLineForOffset(i - 1)) {
                    layoutResult.getBidiRunDirection(i)
                } else if (i != input.text.text.length && line == paragraph.getLineForOffset(i + 1)) {
                    layoutResult.getBidiRunDirection(i)
                } else {
                    // Reached when the offset shares a line with neither neighbour, such as an
                    // empty line.
                    layoutResult.getParagraphDirection(i)
                }
            } else layoutResult.getParagraphDirection(i)
        }
    }
}
