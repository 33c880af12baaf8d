/*
 * Shared Compose building blocks for the app's screens: a shadowed background box, spacers, a
 * debounced ripple click modifier, fade-and-slide visibility wrappers, a family of fixed-size text
 * composables, cards, buttons, a progress bar, and error and loading panels. Integer sizes go
 * through DimensionTokens.scaledDp or scaledSp, so most sizes follow one scaling; ProgressBar is
 * the exception. The buttons build on rippleClickable, ErrorPanel on VerticalSpacer and
 * SemiboldLabel, and LottieLoadingMessage on SmallSemiboldText and VerticalSpacer. Only
 * rippleClickable and LottieLoadingMessage keep remembered state; everything else is stateless.
 */
@file:JvmName("UiComponents")

package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.network.DimensionTokens
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.delay

/**
 * Full-width container with a rounded shadow tinted 0xFF4989FF and a rounded fill behind the
 * content. Elevation and corner radius are integers that get scaled by DimensionTokens.
 */
@Composable
fun PaddedBackgroundBox(
    modifier: Modifier,
    elevation: Int = 5,
    cornerRadius: Int = 12,
    backgroundColor: Color = Color(0xFFFFFFFF),
    content: @Composable () -> Unit
) {
    // The caller's modifier comes first, then fillMaxWidth, so a width the caller sets can still
    // be widened to the maximum the parent allows. The shadow and background use the same scaled
    // radius so their corners line up.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = DimensionTokens.scaledDp(elevation),
                shape = RoundedCornerShape(DimensionTokens.scaledDp(cornerRadius)),
                ambientColor = Color(0xFF4989FF),
                spotColor = Color(0xFF4989FF)
            )
            .wrapContentHeight()
            .background(backgroundColor, RoundedCornerShape(DimensionTokens.scaledDp(cornerRadius)))
    ) {
        content()
    }
}

/**
 * Vertical gap of the given height, 10 by default, scaled through DimensionTokens.
 */
@Composable
fun VerticalSpacer(height: Int = 10) {
    Spacer(modifier = Modifier.height(DimensionTokens.scaledDp(height)))
}

/**
 * Horizontal counterpart of VerticalSpacer, with the same default of 10.
 */
@Composable
fun HorizontalSpacer(width: Int = 10) {
    Spacer(modifier = Modifier.width(DimensionTokens.scaledDp(width)))
}

/**
 * Clickable with a ripple that ignores clicks arriving within [debounceMillis] of the last accepted one.
 */
fun Modifier.rippleClickable(
    cornerRadius: Int = 10,
    rippleColor: Color = ColorPalette.Accent,
    rippleRadius: Dp = Dp.Unspecified,
    debounceMillis: Long = 500L,
    onClick: () -> Unit
): Modifier = composed {
    // composed gives each use of the modifier its own remembered lastClickTime. It starts at 0, so
    // the first click always passes. Only accepted clicks move it: with the default 500 ms, clicks
    // at 1000, 1300 and 1600 ms accept the first, drop the second (300 ms gap) and accept the
    // third (600 ms since 1000).
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // Clipping comes before clickable, so the ripple and the touch area are bounded by the rounded
    // shape. Modifiers earlier in the caller's chain are not clipped.
    Modifier
        .clip(RoundedCornerShape(DimensionTokens.scaledDp(cornerRadius)))
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = rippleColor, radius = rippleRadius)
        ) {
            // Wall-clock time is used. If the system clock moves backward, the difference is
            // negative and clicks are dropped until the clock passes the stored time plus
            // debounceMillis again.
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= debounceMillis) {
                lastClickTime = now
                onClick()
            }
        }
}

/**
 * Shows or hides content with a combined fade and vertical slide, using the library's default
 * specs. Once the exit animation ends, the hidden content leaves the composition.
 */
@Composable
fun VerticalSlideVisibility(visible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + slideInVertically(),
        exit = fadeOut() + slideOutVertically()
    ) {
        content()
    }
}

/**
 * Like VerticalSlideVisibility, but the content expands and shrinks horizontally instead of
 * sliding.
 */
@Composable
fun HorizontalExpandVisibility(visible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + expandHorizontally(),
        exit = fadeOut() + shrinkHorizontally()
    ) {
        content()
    }
}

/**
 * 10-size label with an ellipsis. With singleLine false it allows up to 100 lines, not an
 * unlimited count.
 */
@Composable
fun Label(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    singleLine: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_regular, FontWeight.Bold))
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(10),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textDecoration = TextDecoration.None,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (!singleLine) 100 else 1
    )
}

/**
 * 11-size regular text. The modifier is required, and the text wraps up to 100 lines before it
 * ellipsizes.
 */
@Composable
fun RegularText(
    modifier: Modifier,
    text: String,
    color: Color = ColorPalette.TextPrimary,
    textAlign: TextAlign = TextAlign.Start,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_regular))
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(11),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 100
    )
}

/**
 * Same size and line limit as RegularText, with Bold weight and the semibold font by default.
 */
@Composable
fun SemiboldText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_semibold))
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(11),
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 100
    )
}

/**
 * 12-size body text, limited to two lines by default and ellipsized past maxLines.
 */
@Composable
fun BodyText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = ColorPalette.TextPrimary,
    textAlign: TextAlign = TextAlign.Start,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_regular)),
    maxLines: Int = 2
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(12),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textDecoration = TextDecoration.None,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

/**
 * 12-size bold label. No overflow is given, so the Text default (clip) cuts off the text instead
 * of ellipsizing it. With singleLine false the line count is unlimited.
 */
@Composable
fun SemiboldLabel(
    text: String,
    color: Color = ColorPalette.TextPrimary,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_semibold, FontWeight.Bold)),
    singleLine: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(12),
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        textAlign = textAlign,
        maxLines = if (!singleLine) Int.MAX_VALUE else 1
    )
}

/**
 * 12-size caption with no modifier or font family parameter. The font comes from the surrounding
 * text style, and the caller cannot size or position it through a modifier.
 */
@Composable
fun CaptionText(
    text: String,
    color: Color,
    singleLine: Boolean = true,
    textAlign: TextAlign = TextAlign.Start
) {
    Text(
        text = text,
        color = color,
        fontSize = DimensionTokens.scaledSp(12),
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (!singleLine) 100 else 1
    )
}

/**
 * 14-size text whose weight the caller chooses. In multi-line mode the overflow is Visible, so
 * text past 100 lines may draw outside the bounds. In single-line mode it ellipsizes.
 */
@Composable
fun TextWithStyle(
    text: String,
    color: Color = ColorPalette.TextPrimary,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_regular, FontWeight.Normal)),
    singleLine: Boolean = true
) {
    Text(
        text = text,
        color = color,
        fontSize = DimensionTokens.scaledSp(14),
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        overflow = if (!singleLine) TextOverflow.Visible else TextOverflow.Ellipsis,
        maxLines = if (!singleLine) 100 else 1
    )
}

/**
 * 14-size bold title. It clips instead of ellipsizing, and allows up to 100 lines when singleLine
 * is false.
 */
@Composable
fun TitleText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = ColorPalette.TextPrimary,
    singleLine: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_semibold, FontWeight.Bold))
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(14),
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        textAlign = textAlign,
        maxLines = if (!singleLine) 100 else 1
    )
}

/**
 * 16-size text whose line limit and alignment must be given. It uses the default font family and
 * ellipsizes.
 */
@Composable
fun SubtitleText(
    text: String,
    color: Color = ColorPalette.TextPrimary,
    maxLines: Int,
    textAlign: TextAlign
) {
    Text(
        text = text,
        color = color,
        fontSize = DimensionTokens.scaledSp(16),
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

/**
 * Bold counterpart of SubtitleText at 16, with a singleLine switch instead of an explicit
 * maxLines.
 */
@Composable
fun SemiboldTitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = ColorPalette.TextPrimary,
    singleLine: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_semibold))
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(16),
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        textAlign = textAlign,
        maxLines = if (!singleLine) 100 else 1
    )
}

/**
 * 18-size bold text, always on one line and clipped. LottieLoadingMessage uses it for both the
 * message and the dots.
 */
@Composable
fun SmallSemiboldText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = ColorPalette.TextPrimary,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_semibold, FontWeight.Bold))
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(18),
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        maxLines = 1
    )
}

/**
 * 24-size text with SemiBold weight. The default family registers the semibold font as Bold.
 */
@Composable
fun HeadlineText(
    text: String,
    color: Color = ColorPalette.TextPrimary,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_semibold, FontWeight.Bold)),
    singleLine: Boolean = true
) {
    Text(
        text = text,
        color = color,
        fontSize = DimensionTokens.scaledSp(24),
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        maxLines = if (!singleLine) Int.MAX_VALUE else 1
    )
}

/**
 * Large 35-size text. Its font family has no default, so every caller must supply one.
 */
@Composable
fun MonoText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    fontFamily: FontFamily
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(35),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = 100
    )
}

/**
 * 38-size text on a single line, clipped, with a caller-supplied font family.
 */
@Composable
fun TextStyled(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    fontFamily: FontFamily
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(38),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        maxLines = 1
    )
}

/**
 * Smallest style here, size 8, on one ellipsized line.
 */
@Composable
fun RegularCaption(
    text: String,
    color: Color = ColorPalette.TextPrimary,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_regular, FontWeight.Normal))
) {
    Text(
        text = text,
        color = color,
        fontSize = DimensionTokens.scaledSp(8),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * The padding comes after the height in the chain, so the card surface is inset by the scaled 15
 * on every side of the slot. With the defaults, the visible card is two paddings shorter than the
 * 220 slot. Text inside that sets no color takes the white content color.
 */
@Composable
fun FixedHeightCard(
    height: Int = 220,
    content: @Composable () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(DimensionTokens.scaledDp(height))
            .padding(DimensionTokens.scaledDp(15)),
        shape = RoundedCornerShape(DimensionTokens.scaledDp(15)),
        colors = CardDefaults.cardColors(contentColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = DimensionTokens.scaledDp(5))
    ) {
        content()
    }
}

/**
 * Centered column with an icon and a message for failure states.
 */
@Composable
fun ErrorPanel(
    modifier: Modifier = Modifier.fillMaxSize(),
    message: String = "Something went wrong",
    iconRes: Int = R.drawable.ic_warning,
    iconSize: Int = 120
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative for accessibility. The padding
        // sits inside the fixed size, so the drawn image is 10 scaled units smaller than iconSize.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(DimensionTokens.scaledDp(iconSize))
                .padding(DimensionTokens.scaledDp(5))
        )
        VerticalSpacer()
        SemiboldLabel(text = message, color = ColorPalette.TextSecondary)
        // The taller bottom spacer raises the icon and message slightly above the vertical center.
        VerticalSpacer(55)
    }
}

/**
 * General-purpose text with every style setting exposed. Its defaults combine so that a plain call
 * wraps without a line limit, as shown below.
 */
@Composable
fun AppText(
    text: String,
    fontSize: Int = 12,
    color: Color = ColorPalette.TextPrimary,
    singleLine: Boolean = false,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Start,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_regular)),
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textDecoration: TextDecoration = TextDecoration.None,
    lineHeightRatio: Double = 0.65,
    maxLines: Int = 1,
    modifier: Modifier = Modifier
) {
    // Line height is font size divided by lineHeightRatio. The default 12 with 0.65 gives about
    // 18.5 scaled sp. A ratio near zero makes the line height very large.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = DimensionTokens.scaledSp(fontSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = DimensionTokens.scaledSp(fontSize) / lineHeightRatio,
        overflow = overflow,
        // A maxLines of 1 only limits the text when singleLine is set
        maxLines = if (maxLines == 1) {
            if (!singleLine) Int.MAX_VALUE else 1
        } else {
            // Any value other than 1, for example 3, is passed through unchanged, and singleLine
            // has no effect on it.
            maxLines
        }
    )
}

/**
 * Pill-shaped button: a Card with scaled 24 corners holds a full-size box with the click handler
 * and the centered label. The debounce window is forwarded to rippleClickable.
 */
@Composable
fun ClickableButton(
    text: String,
    modifier: Modifier,
    backgroundColor: Color,
    height: Int = 35,
    debounceMillis: Long = 500L,
    textColor: Color = ColorPalette.ButtonText,
    elevation: Int = 5,
    fontSize: Int = 12,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_semibold)),
    onClick: () -> Unit
) {
    Card(
        modifier = modifier.height(DimensionTokens.scaledDp(height)),
        shape = RoundedCornerShape(DimensionTokens.scaledDp(24)),
        colors = CardDefaults.cardColors(contentColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = DimensionTokens.scaledDp(elevation))
    ) {
        // The background comes before rippleClickable, so the color fills the whole box. The
        // ripple and the click area are clipped to rippleClickable's default radius of 10, not to
        // the card's radius of 24.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .rippleClickable(debounceMillis = debounceMillis, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = textColor,
                fontSize = DimensionTokens.scaledSp(fontSize),
                fontWeight = fontWeight,
                fontFamily = fontFamily
            )
        }
    }
}

/**
 * Same layout as ClickableButton, but height and text color are required. The debounce uses
 * rippleClickable's default of 500 ms, and the label uses the default Text size and font.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier,
    backgroundColor: Color,
    height: Int,
    textColor: Color,
    elevation: Int = 5,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier.height(DimensionTokens.scaledDp(height)),
        shape = RoundedCornerShape(DimensionTokens.scaledDp(24)),
        colors = CardDefaults.cardColors(contentColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = DimensionTokens.scaledDp(elevation))
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .rippleClickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(text = text, color = textColor)
        }
    }
}

/**
 * Horizontal bar filled to progress divided by maxProgress. Unlike most composables here, height
 * and corner radius are converted with plain dp instead of DimensionTokens.
 */
@Composable
fun ProgressBar(
    progress: Float,
    maxProgress: Float = 100f,
    height: Int,
    brush: Brush,
    trackColor: Color = Color.Gray,
    modifier: Modifier = Modifier.fillMaxWidth(),
    cornerRadius: Int = 12
) {
    LaunchedEffect(Unit) {
    }
    // Example: progress 30 with the default max of 100 gives 0.3 of the width. A value over the
    // max, or a positive progress over a maxProgress of 0, is coerced to a full bar. 0 over 0
    // gives NaN, which coerceIn passes through unchanged.
    val fraction = progress / maxProgress
    // The outer box is the track. Its 1 dp padding insets the rounded clip and the track color,
    // and the fill is drawn inside it.
    Box(
        modifier = modifier
            .height(height.dp)
            .padding(1.dp)
            .clip(RoundedCornerShape(cornerRadius.dp))
            .background(trackColor)
    ) {
        // The fill has its own rounded background, so its right end is rounded as well, not cut
        // square.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction.coerceIn(0f, 1f))
                .height(height.dp)
                .background(brush, RoundedCornerShape(cornerRadius.dp))
        )
    }
}

/**
 * Indeterminate spinner in the accent color, centered in the given area, which fills its parent by
 * default.
 */
@Composable
fun CircularProgress(modifier: Modifier = Modifier.fillMaxSize()) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ColorPalette.Accent)
    }
}

@Composable
fun LottieLoadingMessage(
    modifier: Modifier = Modifier.fillMaxSize(),
    animationRes: Int,
    message: String,
    showLoadingPrefix: Boolean = false
) {
    // Reading intValue during composition makes every change of the counter recompose the dots
    // text.
    val dotCount = remember { mutableIntStateOf(0) }
    // Cycles the trailing dots shown after the message
    LaunchedEffect(Unit) {
        // The loop has no exit of its own. It stops only when the coroutine is cancelled as the
        // composable leaves the composition. The Unit key keeps recompositions from restarting it.
        while (true) {
            delay(500L)
            // The counter cycles 0, 1, 2, 3, then back to 0, one step every 500 ms, so a full dot
            // cycle takes two seconds.
            dotCount.intValue = (dotCount.intValue + 1) % 4
        }
    }
    val dots = when (dotCount.intValue) {
        1 -> "."
        2 -> ".."
        3 -> "..."
        else -> ""
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads asynchronously, and its value is null until it is ready. The
        // animation state loops forever once the composition is available.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
        val animationState = animateLottieCompositionAsState(
            composition.value,
            iterations = LottieConstants.IterateForever
        )
        // weight(1f) gives the animation all the column height left over after the text row and
        // the bottom spacer, so the message sits near the bottom.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition.value,
                progress = { animationState.progress },
                modifier = Modifier.size(DimensionTokens.scaledDp(220))
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            val text = if (showLoadingPrefix) {
                // The loading string resource and the message are joined with one space, for
                // example the resource text, then a space, then "files".
                stringResource(R.string.loading) + " " + message
            } else {
                message
            }
            val textColor = ColorPalette.TextAlternate
            SmallSemiboldText(text = text, color = textColor)
            // The dots sit in a fixed 30-wide box, so the message does not shift sideways as the
            // dot count changes between none and three.
            Box(
                modifier = Modifier.width(DimensionTokens.scaledDp(30)),
                contentAlignment = Alignment.BottomStart
            ) {
                SmallSemiboldText(text = dots, color = textColor)
            }
        }
        VerticalSpacer(100)
    }
}
