/*
 * Shared Compose building blocks for the app's screens, plus a few string and Context helpers. The
 * button composables fade their background to a new color over 1000 ms, and every card dialog is
 * drawn by showDialogContent. That card holds a three-second countdown that gates its positive
 * button. registerLifecycleObserver forwards lifecycle events from the current owner to callbacks
 * and detaches when it leaves composition. showImage loads a string source through a Coil loader
 * that can decode animated images and sets up zoom once the size is known.
 */
@file:JvmName("ComposeUiHelper")

package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import me.drakeet.support.toast.SafeToastContext
import me.drakeet.support.toast.ToastCompat
import app.network.DimensionTokens.scaledDp

// Drag handle used by showBottomSheet when none is given
val DefaultContentSlot: @Composable () -> Unit = {}

/**
 * Shows content that moves with an endless offset animation.
 */
@Composable
fun showProgressIndicator(progress: Float) {
    // The offset runs linearly from 0 to 30 every second, then restarts. Subtracting half the
    // distance centres the swing, so the value goes from -15 at the start to near +15 at the end.
    // IntOffset is in pixels, not dp.
    val distance = 30f
    val transition = rememberInfiniteTransition(label = "")
    val offset = transition.animateFloat(
        initialValue = 0f,
        targetValue = distance,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing), RepeatMode.Restart),
        label = "",
    )
    Box(
        modifier = Modifier.offset { IntOffset(0, (offset.value - distance / 2).roundToInt()) },
        content = { CircularProgressIndicator(progress = { progress }, color = ProgressColor) },
    )
}

/**
 * Shows a labeled button with an animated background.
 */
@Composable
fun showLabeledButton(
    modifier: Modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(12), vertical = scaledDp(12)),
    name: String,
    tag: String = "",
    backgroundColor: Color = DefaultButtonColor,
    parameter: Int = 12,
    block: () -> Unit,
) {
    // A new backgroundColor is not applied at once but blended in over 1000 ms. This keeps colour
    // changes from jumping between recompositions.
    val animatedBackground by animateColorAsState(backgroundColor, tween(1000))
    Column(
        modifier = modifier
            .background(animatedBackground, RoundedCornerShape(scaledDp(24)))
            .rippleClickable(24, ButtonContentColor, onClick = { block() })
            .padding(vertical = scaledDp(if (tag == "") 14 else 8)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // parameter is passed as the label's text size; the default is 12.
        AppText(name, parameter, ButtonContentColor, fontFamily = FontFamily(Font(R.font.inter_medium)))
    }
}

/**
 * Shows a text button with an animated background, font weight and font family.
 */
@Composable
fun showTextButton(
    modifier: Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    textSize: Int = 12,
    padding: Int,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_regular)),
) {
    val animatedBackground by animateColorAsState(backgroundColor, tween(1000))
    // The fixed 12-unit padding comes before background, so the coloured pill is inset from the
    // modifier's bounds. The padding argument only sets the vertical space inside the pill.
    Column(
        modifier = modifier
            .padding(horizontal = scaledDp(12), vertical = scaledDp(12))
            .background(animatedBackground, RoundedCornerShape(scaledDp(24)))
            .rippleClickable(24, ButtonContentColor, onClick = { onClick() })
            .padding(vertical = scaledDp(padding)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(text, textSize, textColor, true, fontWeight, fontFamily = fontFamily)
    }
}

/**
 * Shows a confirm dialog with positive/negative button.
 */
@Composable
fun showConfirmDialog(
    title: String,
    msg: String,
    tvPositive: String,
    tvNegative: String,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: (() -> Unit)?,
    content: (@Composable () -> Unit)?,
) {
    // Back presses and outside taps do not dismiss this dialog. With usePlatformDefaultWidth off,
    // the full-width card is not narrowed to the platform dialog width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        showDialogContent(title, msg, tvPositive, tvNegative, onDismiss, onPositiveClick, onNegativeClick, content)
    }
}

/**
 * Shows an alert dialog with a title, a message and a positive button.
 */
@Composable
fun showAlertDialog(
    title: String,
    msg: String,
    tvPositive: String,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    showCancel: Boolean = true,
) {
    // Unlike showConfirmDialog, back presses and outside taps are allowed to dismiss this dialog.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // An empty negative label makes showDialogContent leave out the negative button, so only
        // the positive one is shown.
        showDialogContent(title, msg, tvPositive, "", onDismiss, onPositiveClick, null, null)
    }
}

/**
 * Shows a dialog for the given [requestState].
 */
@Composable
fun showRequestStateDialog(
    title: String?,
    requestState: RequestState,
    onDismiss: () -> Unit,
    actionRequestCallBackState: (RequestState) -> Unit,
) {
    val context = LocalContext.current

    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The dialog holds a single button labelled with the platform's OK string. A click hands
        // requestState back to the caller and does not call onDismiss itself.
        showTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = context.getString(android.R.string.ok),
            backgroundColor = ButtonColor,
            textColor = ButtonContentColor,
            onClick = { actionRequestCallBackState(requestState) },
            padding = 12,
        )
    }
}

/**
 * Shows the dialog card with a message and button labels.
 */
@Composable
fun showDialogContent(
    title: String,
    msg: String,
    tvPositive: String,
    tvNegative: String,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: (() -> Unit)?,
    content: (@Composable () -> Unit)?,
) {
    // Held with remember, so the value survives recompositions. It starts again at 3 only when the
    // card enters composition anew.
    val countdown = remember { mutableIntStateOf(3) }

    // Counts down once per second while the card is shown
    LaunchedEffect(Unit) {
        // The loop takes three one-second steps and stops at 0. After about three seconds the
        // positive button becomes active.
        while (countdown.intValue > 0) {
            delay(1000)
            countdown.intValue--
        }
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = scaledDp(15), topEnd = scaledDp(15)),
        colors = CardDefaults.cardColors(contentColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = scaledDp(5)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(12), vertical = scaledDp(12)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Optional caller content is drawn above the title, for example an icon or image.
            content?.invoke()
            TextWithStyle(title)
            TextWithStyle(msg)
            Row {
                // The negative button appears only for a non-empty label. Without onNegativeClick,
                // its click falls back to onDismiss.
                if (tvNegative.isNotEmpty()) {
                    showTextButton(
                        modifier = Modifier.weight(1f),
                        text = tvNegative,
                        backgroundColor = DefaultButtonColor,
                        textColor = ButtonContentColor,
                        onClick = { if (onNegativeClick != null) onNegativeClick() else onDismiss() },
                        padding = 8,
                    )
                }
                // A click is ignored while the countdown is above zero. For example, a tap 1.5 s
                // after opening sees 2 and does nothing; it is dropped, not queued.
                showTextButton(
                    modifier = Modifier.weight(1f),
                    text = tvPositive,
                    backgroundColor = ButtonColor,
                    textColor = ButtonContentColor,
                    onClick = { if (countdown.intValue == 0) onPositiveClick() },
                    padding = 8,
                )
            }
        }
    }
}

/**
 * Maps each lifecycle event of the current LocalLifecycleOwner to one callback, with ON_PAUSE
 * going to onEditor. Because the effect is keyed on Unit, the observer and the callbacks it
 * captured come from the first composition. addObserver also replays the events that bring the
 * observer up to the owner's current state, so onCreate, onStart and onResume can fire right after
 * registration.
 */
@Composable
fun registerLifecycleObserver(
    onStart: () -> Unit = {},
    onStop: () -> Unit = {},
    onResume: () -> Unit,
    onCreate: () -> Unit = {},
    onDestroy: () -> Unit = {},
    onEditor: () -> Unit = {},
    completeArtifacts: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> onCreate()
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onEditor()
                Lifecycle.Event.ON_STOP -> onStop()
                Lifecycle.Event.ON_DESTROY -> onDestroy()
                Lifecycle.Event.ON_ANY -> completeArtifacts()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the composable leaves the tree keeps it from outliving the
        // screen and calling stale callbacks.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Thin pass-through to ModalBottomSheet. By default the drag handle is DefaultContentSlot, which
 * draws nothing, so no handle is shown unless the caller passes one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    dragHandle: @Composable () -> Unit = DefaultContentSlot,
    modifier: Modifier = Modifier,
) {
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = dragHandle,
        content = content,
    )
}

@Composable
fun showLoading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The progress is fixed at 0.75, so this shows a still three-quarter ring, not an
        // animation.
        CircularProgressIndicator(
            progress = { 0.75f },
            color = ProgressColor,
        )
        VerticalSpacer()

        val loadingDesc = LocalContext.current.getString(R.string.loading)

        BodyText(
            text = loadingDesc,
        )
    }
}

@Composable
fun showErrorWithRetry(
    message: String,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
) {
    // The close button sits in the outer column at the top-left, outside the centred content.
    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(onClick = { onCancel() }) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextWithStyle(message)
            VerticalSpacer(20)

            // The retry button is fixed at 100 dp wide, whatever the message length.
            val retryButton = Modifier.width(100.dp)

            ClickableButton(
                "Retry",
                retryButton,
                ButtonColor,
                35,
                textColor = ButtonContentColor,
                onClick = { onRetry() },
            )
        }
    }
}

@Composable
fun showImage(modifier: Modifier, image: String, cache: Boolean = false) {
    // Zoom and pan are limited by the content size. That size is only set in onSuccess, after the
    // image has loaded.
    val zoomState = rememberZoomState()
    val context = LocalContext.current

    // Built once per composition with no key. API 28 and up decode with ImageDecoderDecoder, older
    // versions with GifDecoder.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
    }

    // With cache on, the source is wrapped in an ImageRequest with a 100 ms crossfade. Otherwise
    // the raw string is the model, and Coil resolves it without a crossfade.
    val model: Any = if (cache) {
        ImageRequest.Builder(context)
            .data(image)
            .crossfade(100)
            .build()
    } else {
        image
    }

    AsyncImage(
        model = model,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier.zoomable(zoomState),
        onSuccess = { state -> zoomState.setContentSize(state.painter.intrinsicSize) },
        contentScale = ContentScale.Fit,
    )
}

/**
 * Upper-cases only the first character, so "hello" becomes "Hello". Char.uppercase returns a
 * String, which can be longer than one character. An empty string is returned unchanged.
 */
fun String.capitalizeFirst(): String {
    return if (isNotEmpty()) {
        first().uppercase() + substring(1)
    } else {
        this
    }
}

/**
 * Parses the part before the first space as a number and drops its fraction with toInt, keeping
 * the rest after that space. For example, "12.7 MB" becomes "12 MB" and "3.0" becomes "3". "abc
 * def" does not parse, so it is returned unchanged.
 */
fun formatLeadingNumber(value: String): String {
    val textSplit = value.substringBefore(" ")
    val number = textSplit.toDoubleOrNull()
    val formattedText = number?.let {
        if (" " in value) "${it.toInt()} ${value.substringAfter(" ")}" else "${it.toInt()}"
    } ?: value
    return formattedText
}

fun String?.nullToEmpty(): String {
    return this ?: ""
}

// Version compat, avoid crash
fun Context.showToastCompat(message: String) {
    // The toast is only created here and shown later through ToastCompat, so the lint check for an
    // unshown toast is suppressed.
    @SuppressLint("ShowToast") val t = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    val v = t.view
    val newContext = SafeToastContext(this, t)

    // Only on API 25 (N_MR1) is the private mContext of the toast's view replaced by the context
    // from SafeToastContext. Any reflection failure is ignored, so the toast is still shown.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
        try {
            // Reflection reaches View's private mContext field. Any failure, including a missing
            // view or field, lands in the empty catch below.
            val f = View::class.java.getDeclaredField("mContext")
            f.isAccessible = true
            f[v] = newContext
        } catch (_: Throwable) {
        }
    }
    // The toast shown is whatever ToastCompat returns for t, not t itself.
    ToastCompat(this, t).show()
}

/**
 * Splits on single spaces and returns the part at index. For example, in "12 MB", index 1 gives
 * "MB" and index 2 gives "". Repeated spaces give empty parts.
 */
fun getSplitPart(index: Int, text: String): String {
    return try {
        text.split(" ")[index]
    } catch (e: Exception) {
        // split always returns at least one element, so only a too-large or negative index gets
        // here. A positive index gives "", and a negative one gives the whole text.
        if (index > 0) "" else text
    }
}
