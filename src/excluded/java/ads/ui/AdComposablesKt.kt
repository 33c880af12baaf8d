/*
 * Draws selection-style handles in a popup, lays out media tiles and a storage summary for a
 * category card, tests annotated text for links, and starts an ads component. StatusBadgeBg works
 * out which way a handle points and places it in SecureDialog's popup. HandleIcon paints the
 * handle from a bitmap that createHandleBitmap keeps in the shared HandleImageCache and redraws on
 * every call. MediaItemDetails puts MediaGrid in a card, and MediaGrid chooses each tile's content
 * from the type ordinal. load needs an Application context, keeps one component in a shared holder
 * and blocks its caller at the end.
 */
package ads.ui

import adsconfig.AdsInitializationConfig
import adslistener.AdsInitializationListener
import ads_mobile_sdk.b80
import ads_mobile_sdk.eh2
import ads_mobile_sdk.jt_2
import ads_mobile_sdk.n71
import ads_mobile_sdk.t13
import ads_mobile_sdk.t71
import ads_mobile_sdk.wo0
import ads_mobile_sdk.xo0
import ads_mobile_sdk.zo0
import android.app.Application
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import cache.HandleImageCache
import app.cleaner.model.WaCleanerCategoryModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import common.AppCard
import app.ui2.AppText
import common.DividerColor
import common.FreeColor
import common.GradientProgressBar
import common.HorizontalSpacer
import common.LegendTextColor
import app.ui2.MediaType
import common.SubtitleColor
import common.UsedColor
import common.rippleClickable
import dimens.adaptiveDp
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import selection.HandleHeight
import selection.HandlePositionProvider
import selection.HandleWidth
import selection.OffsetProvider
import selection.SelectionHandleInfo
import selection.SelectionHandleInfoKey
import thumbnail.ShortcutsContainer

@Composable
public fun SecureDialog(
    offsetProvider: OffsetProvider,
    handleReferencePoint: Alignment,
    content: @Composable () -> Unit,
) {
    // Remembered with both inputs as keys, so the position provider is rebuilt only when the
    // reference point or offset provider changes, not on every recomposition.
    val popupPositionProvider = remember(handleReferencePoint, offsetProvider) {
        HandlePositionProvider(handleReferencePoint, offsetProvider)
    }
    // With no dismiss callback and focusable set to false, the popup neither takes focus nor
    // reacts to dismiss requests. Disabled clipping lets it sit past the window edges, and the
    // secure flag follows the parent window.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = null,
        properties = PopupProperties(
            focusable = false,
            securePolicy = SecureFlagPolicy.Inherit,
            clippingEnabled = false,
        ),
        content = content,
    )
}

@Composable
public fun StatusBadgeBg(
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    minTouchTargetSize: DpSize = DpSize.Unspecified,
    lineHeight: Float,
    modifier: Modifier,
) {
    // The handle points left when it sits on the leading side of the selection.
    val isLeft = if (isStartHandle) {
        // Worked case: a start handle in Ltr with uncrossed handles gives true. The same handle in
        // Ltr gives false once handlesCrossed is true, so it flips direction.
        direction == ResolvedTextDirection.Ltr && !handlesCrossed || direction == ResolvedTextDirection.Rtl && handlesCrossed
    } else {
        // The end handle takes the exact negation, so in Ltr with uncrossed handles it gets false
        // and points right.
        !(direction == ResolvedTextDirection.Ltr && !handlesCrossed || direction == ResolvedTextDirection.Rtl && handlesCrossed)
    }
    // The unmirrored handle bitmap has its square corner at the top-left. Mirroring a
    // left-pointing handle moves that corner to the top-right, so the corner chosen here matches
    // the handle's square corner in both cases.
    val handleReferencePoint = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft

    val semanticsModifier = modifier.semantics {
        // The role, the current offset and the direction go into semantics under
        // SelectionHandleInfoKey. offsetProvider.provide() is read when the semantics are
        // computed.
        this[SelectionHandleInfoKey] = SelectionHandleInfo(isStartHandle, offsetProvider.provide(), isLeft)
    }
    val viewConfiguration = LocalViewConfiguration.current
    SecureDialog(offsetProvider, handleReferencePoint) {
        // The caller's view configuration is provided again, so content inside the popup sees the
        // same value as the surrounding composition.
        CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
            // A specified minimum touch target makes the Box at least that large and aligns the
            // icon to the same corner as the popup. The semantics then sit on the Box, and the
            // icon gets a bare Modifier.
            if (minTouchTargetSize.isSpecified) {
                Box(
                    modifier = semanticsModifier.requiredSizeIn(
                        minWidth = minTouchTargetSize.width,
                        minHeight = minTouchTargetSize.height,
                    ),
                    contentAlignment = handleReferencePoint,
                ) {
                    // The visibility lambda is checked at draw time, so the icon is painted only
                    // while the offset provider returns a specified offset.
                    HandleIcon(Modifier, { offsetProvider.provide() != Offset.Unspecified }, isLeft)
                }
            } else {
                // With no touch target, the semantics modifier goes straight onto the icon.
                HandleIcon(semanticsModifier, { offsetProvider.provide() != Offset.Unspecified }, isLeft)
            }
        }
    }
}

@Composable
public fun HandleIcon(
    modifier: Modifier,
    iconVisible: () -> Boolean,
    isLeft: Boolean,
) {
    // The Spacer only reserves HandleWidth by HandleHeight; everything visible comes from the draw
    // modifier.
    Spacer(
        modifier
            .size(HandleWidth, HandleHeight)
            .composed {
                Modifier.drawWithCache {
                    // The radius is half the width. For example, a 22 px wide spacer gives radius
                    // 11 and a 22 px square bitmap. drawWithCache reruns this block only when the
                    // size or state read inside it changes.
                    val handleImage = createHandleBitmap(this, size.width / 2f)
                    onDrawWithContent {
                        // Content is drawn first so that the handle image lands on top.
                        drawContent()
                        if (iconVisible()) {
                            // Left-pointing handles are mirrored horizontally about the draw
                            // area's centre, which is the default pivot of scale, so the image
                            // stays inside the spacer.
                            withTransform({ if (isLeft) scale(-1f, 1f) }) {
                                drawImage(handleImage)
                            }
                        }
                    }
                }
            },
    )
}

@Composable
public fun RowScope.MediaGrid(
    model: WaCleanerCategoryModel,
    onItemClick: () -> Unit,
) {
    val items = model.items
    val type = model.type
    // At most four items are shown.
    (if (items.size >= 4) items.take(4) else items).forEach { item ->
        when (type.ordinal) {
            0, 1, 4, 5, 6 -> {
                // Each tile has weight 1f in the row, so the shown items split the width equally;
                // three items get a third each. The row is not padded out to four slots.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .height(70.adaptiveDp())
                        .padding(3.adaptiveDp()),
                    contentAlignment = Alignment.Center,
                ) {
                    // Every tile calls the same onItemClick, which takes no item, so a tap on any
                    // thumbnail is reported the same way.
                    ShortcutsContainer(
                        modifier = Modifier.fillMaxSize(),
                        imageUri = item.gearIcon,
                        cornerRadius = 4,
                        onClick = { onItemClick() },
                        isVideo = type == MediaType.VIDEOS,
                        isGif = type == MediaType.GIFS,
                    )
                    // Video tiles get an extra overlay image centred by the Box. It has its own
                    // click handler that forwards to the same callback.
                    if (type == MediaType.VIDEOS) {
                        Image(
                            painter = painterResource(2131231095),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.adaptiveDp())
                                .rippleClickable(strokeWidth = 1.dp, onClick = { onItemClick() }),
                        )
                    }
                }
            }

            2, 3, 7 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .height(70.adaptiveDp())
                        .padding(3.adaptiveDp()),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(
                            when (type.ordinal) {
                                // Ordinals 2 and 7 use fixed drawables. Ordinal 3 falls to else
                                // and passes item.cornerStart to painterResource as a resource id,
                                // so that field must hold a valid drawable id for such items.
                                2 -> 2131231157
                                7 -> 2131231165
                                else -> item.cornerStart
                            },
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .rippleClickable(strokeWidth = 1.dp, onClick = { onItemClick() }),
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

@Composable
public fun MediaItemDetails(
    model: WaCleanerCategoryModel,
    showVideoPreview: Boolean,
    onDetailClick: () -> Unit,
) {
    val context = LocalContext.current
    // The card always wraps a full-width row. When showVideoPreview is false, the row stays empty
    // inside the card.
    AppCard(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 8.adaptiveDp(),
                vertical = 6.adaptiveDp(),
            ),
        0,
        0,
        0L,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            if (showVideoPreview) {
                // MediaGrid is a RowScope extension, so it has to be called inside this Row to use
                // weight.
                MediaGrid(model = model, onItemClick = onDetailClick)
            }
        }
    }
}

@Composable
public fun FileSizeLabel(
    formatSize: String,
    footer: Float,
) {
    // An illustration sits on the left; to its right are the size, a caption, a usage bar and a
    // two-entry legend. A divider runs under the whole block.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(2131231161),
                contentDescription = null,
                modifier = Modifier.size(135.adaptiveDp(), 105.adaptiveDp()),
                contentScale = ContentScale.None,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 4.adaptiveDp()),
            ) {
                AppText(
                    text = formatSize,
                    fontSize = 18,
                    fontWeight = FontWeight.W700,
                    fontFamily = FontFamily(Font(R.font.inter_medium)),
                    modifier = Modifier.padding(top = 10.adaptiveDp()),
                )
                AppText(
                    text = stringResource(2131887046),
                    fontSize = 12,
                    color = SubtitleColor,
                    modifier = Modifier.padding(top = 5.adaptiveDp(), bottom = 10.adaptiveDp()),
                )
                // footer is passed straight through as the bar's progress. Both gradient stops are
                // UsedColor, so the fill is one solid colour.
                GradientProgressBar(
                    progress = footer,
                    height = 8,
                    brush = Brush.horizontalGradient(listOf(UsedColor, UsedColor)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 5.adaptiveDp()),
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.adaptiveDp()),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This legend dot uses the bar's UsedColor, and the second dot below uses
                        // FreeColor.
                        Box(
                            modifier = Modifier
                                .size(5.adaptiveDp())
                                .background(UsedColor, CircleShape),
                        )
                        HorizontalSpacer(6)
                        AppText(
                            text = stringResource(2131887043),
                            fontSize = 9,
                            color = LegendTextColor,
                        )
                    }
                    HorizontalSpacer(15)
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(5.adaptiveDp())
                                .background(FreeColor, CircleShape),
                        )
                        HorizontalSpacer(6)
                        AppText(
                            text = stringResource(2131886721),
                            fontSize = 9,
                            color = LegendTextColor,
                        )
                    }
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.adaptiveDp()),
            color = DividerColor,
        )
    }
}

/**
 * Draws the handle shape into a square bitmap shared through HandleImageCache and returns that
 * shared object. Each call redraws the same bitmap that earlier callers received.
 */
public fun createHandleBitmap(drawScope: CacheDrawScope, radius: Float): ImageBitmap {
    // Edge of the square that holds the handle image.
    val edge = ceil(radius).toInt() * 2

    // Cached objects are reused across calls. For example, radius 10.5 gives ceil 11, so edge is
    // 22, and a cached 24 px bitmap is kept rather than shrunk.
    var imageBitmap = HandleImageCache.imageBitmap
    var canvas = HandleImageCache.canvas
    var canvasDrawScope = HandleImageCache.canvasDrawScope

    // A missing or too small cached bitmap is replaced.
    if (imageBitmap == null || canvas == null || edge > imageBitmap.width || edge > imageBitmap.height) {
        // Alpha8 stores only coverage. The canvas is rebuilt together with the bitmap so that it
        // always targets the current one.
        imageBitmap = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
        HandleImageCache.imageBitmap = imageBitmap
        canvas = Canvas(imageBitmap)
        HandleImageCache.canvas = canvas
    }
    // The draw scope does not depend on bitmap size, so it is created once and kept even when the
    // bitmap is replaced.
    if (canvasDrawScope == null) {
        canvasDrawScope = CanvasDrawScope()
        HandleImageCache.canvasDrawScope = canvasDrawScope
    }

    // Drawing uses the full bitmap size, which can exceed edge when a larger cached bitmap is
    // reused.
    canvasDrawScope.draw(
        drawScope,
        drawScope.layoutDirection,
        canvas,
        Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat()),
    ) {
        // Clearing first removes whatever an earlier call left in the reused bitmap.
        drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
        // A radius-sized square at the origin plus a circle centred at (radius, radius) form a
        // round shape with one square top-left corner. For radius 11, the square spans 0 to 11 and
        // the circle spans 0 to 22.
        drawRect(color = Color(0xFF000000), size = Size(radius, radius))
        drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
    }
    return imageBitmap
}

/**
 * Returns true as soon as one LinkAnnotation range intersects the span from 0 to the text length.
 * Null or empty annotations, or annotations with only other item types, give false.
 */
public fun hasLinkAnnotation(annotatedString: AnnotatedString): Boolean {
    val textLength = annotatedString.text.length
    val annotations = annotatedString.annotations
    if (annotations != null) {
        for (index in annotations.indices) {
            val range = annotations[index]
            // Example: for text "hello" of length 5, a link annotation on 1 to 3 intersects 0 to
            // 5, so the method returns true.
            if (range.item is LinkAnnotation && intersect(0, textLength, range.start, range.end)) {
                return true
            }
        }
    }
    return false
}

public fun load(
    context: Context,
    initializationConfig: AdsInitializationConfig,
    listener: AdsInitializationListener?,
) {
    val applicationContext = context.applicationContext
    // Any application context that is not an Application throws IllegalArgumentException before
    // the shared holder is touched.
    if (applicationContext !is Application) {
        throw IllegalArgumentException(
            "The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities."
        )
    }
    val holder = zo0.b
    // When holder.b() returns false, a single-thread executor is built and wo0 is launched on a
    // coroutine scope over it. load does not wait for that coroutine.
    if (!holder.b()) {
        val threadFactory = t13(null, "WebView")
        // Core and maximum size 1 with an unbounded queue run submitted tasks one at a time in
        // order. Duration.ZERO converts to a keep-alive of 0 seconds.
        val executor = ThreadPoolExecutor(
            1,
            1,
            Duration.ZERO.toLong(DurationUnit.SECONDS),
            TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>(),
            threadFactory
        )
        CoroutineScope(jt_2(executor).asCoroutineDispatcher()).launch(block = wo0(applicationContext, null))
    }
    val initBlock = xo0(context, applicationContext, initializationConfig)
    // Locking on holder means initBlock fills holder.a at most once, even when load is called
    // concurrently; later calls reuse the stored value. The cast means a stored value of another
    // type throws ClassCastException.
    val adsComponent = synchronized(holder) {
        if (holder.a == null) {
            holder.a = initBlock.invoke()
        }
        holder.a
    } as b80
    (adsComponent.Q0.get() as eh2).a(initializationConfig.requestConfiguration)
    // This runs on every call, even when holder.a already existed, so the latest config's request
    // configuration is applied each time before the t71 initializer is fetched.
    val initializer = adsComponent.r2.get() as t71
    // runBlocking holds the calling thread, main thread included, until the n71 block completes.
    // listener may be null and is passed through unchanged.
    runBlocking(block = n71(initializer, listener, null))
}
