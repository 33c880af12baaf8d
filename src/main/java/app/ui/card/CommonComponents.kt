/*
 * Supplies the app's shared Compose pieces: top bars with a back arrow, tab strips, outlined and
 * filled buttons, a chip and several modal dialogs. Only the two confirm dialogs hold state, a
 * remembered one-second countdown. Every other piece draws from its parameters and reports taps
 * through the lambdas it is given, so callers own selection, visibility and navigation. Sizes go
 * through DimensionTokens.scaledDp and colors through ColorPalette. The dialogs are built from
 * ActionButton, and the tab bars place SelectableTextButton or TabItem in a Row so that each tab
 * can take an equal weight.
 */
@file:JvmName("CommonComponents")

package app.ui.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.network.DimensionTokens
import app.ui2.AppText
import app.ui2.ColorPalette
import app.ui2.HorizontalSpacer
import app.ui2.rippleClickable
import androidx.compose.ui.res.stringResource
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.delay

// UI Components

@Composable
fun TopBar(
    title: String,
    onBackPress: () -> Unit,
    contentColor: Color = ColorPalette.onPrimary,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(ColorPalette.primary)
        .height(DimensionTokens.scaledDp(45)),
    fontSize: Int = 12,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_semibold)),
    fontWeight: FontWeight = FontWeight.SemiBold
) {
    // Draws TopBar's bar. The padding is chained after the caller's modifier, so it sits inside
    // the height that modifier fixes: with the default 45-unit height, the content gets 4 units of
    // space above and below. Passing any modifier replaces the whole default, including the
    // primary background and the height, so a caller that wants those must add them itself.
    Row(
        modifier = modifier.padding(
            vertical = DimensionTokens.scaledDp(4),
            horizontal = DimensionTokens.scaledDp(8)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow only calls onBackPress; popping the screen or closing anything is left to the
        // caller.
        IconButton(onClick = { onBackPress() }) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Back",
                tint = contentColor
            )
        }
        // The title follows the button in the same Row and gets no width modifier, so
        // TextAlign.Center works only inside the text's own box, not across the bar.
        AppText(
            text = title,
            fontSize = fontSize,
            color = contentColor,
            singleLine = true,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            fontFamily = fontFamily
        )
    }
}

/**
 * Like TopBar, but stacks the title over the back button in a Box so the title can be centered
 * across the bar. The modifier has no default, so the caller must supply size and background.
 */
@Composable
fun TopBarWithTitle(
    title: String,
    onBackPress: () -> Unit,
    contentColor: Color,
    modifier: Modifier,
    fontSize: Int = 12,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_semibold)),
    fontWeight: FontWeight = FontWeight.SemiBold
) {
    Box(
        modifier = modifier.padding(
            vertical = DimensionTokens.scaledDp(4),
            horizontal = DimensionTokens.scaledDp(8)
        )
    ) {
        // With no alignment given, the button sits at the Box's top-start corner, under the title
        // layer.
        IconButton(onClick = { onBackPress() }) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Back",
                tint = contentColor
            )
        }
        // The 38-unit start inset keeps the centered text clear of the back button, and the
        // 10-unit end inset keeps it off the right edge. Because the insets differ, the text's
        // center sits (38 − 10) / 2 = 14 units right of the bar's center.
        AppText(
            text = title,
            fontSize = fontSize,
            color = contentColor,
            singleLine = true,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            fontFamily = fontFamily,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = DimensionTokens.scaledDp(38), end = DimensionTokens.scaledDp(10))
                .align(Alignment.Center)
        )
    }
}


/**
 * The RowScope receiver is what makes weight(1f) available. Each such button in one Row gets an
 * equal share of the width left after fixed siblings, such as the spacer in TabRow.
 */
@Composable
fun RowScope.SelectableTextButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The inner padding is chained after the click modifier, so the padded area around the text is
    // part of the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .rippleClickable(rippleRadius = DimensionTokens.scaledDp(1), onClick = { onClick() })
            .padding(vertical = DimensionTokens.scaledDp(6), horizontal = DimensionTokens.scaledDp(12)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Selection changes four things together: the font file, the color (surface or
        // surfaceVariant), the size (14 or 12) and the weight (Bold or Normal).
        val fontFamily = if (isSelected) {
            FontFamily(Font(R.font.inter_semibold))
        } else {
            FontFamily(Font(R.font.inter_regular))
        }
        val color = if (isSelected) ColorPalette.surface else ColorPalette.surfaceVariant
        val fontSize = if (isSelected) 14 else 12
        AppText(
            text = text,
            fontSize = fontSize,
            color = color,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = fontFamily
        )
        // Underline under the selected tab
        if (isSelected) {
            // The top padding comes before the background, which leaves a 6-unit uncolored gap
            // between the label and the 2-unit bar. The bar spans the column's width minus its
            // 12-unit side padding.
            Box(
                modifier = Modifier
                    .padding(top = DimensionTokens.scaledDp(6))
                    .background(ColorPalette.surface)
                    .fillMaxWidth()
                    .height(DimensionTokens.scaledDp(2))
            )
        }
    }
}

/**
 * A bordered pill button. The outer 12-unit padding on every side is a margin outside the border,
 * so two of these side by side have 24 units between their borders. There is no inner horizontal
 * padding: only verticalPadding, which every caller must pass, adds height inside the border.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    text: String,
    borderColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    fontSize: Int = 12,
    verticalPadding: Int,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_regular))
) {
    // Modifier order sets the layout: outer margin, then the border, then the ripple, then the
    // inner padding. The ripple gets the same 24 as the border's corner radius, and borderColor as
    // its color.
    Column(
        modifier = modifier
            .padding(horizontal = DimensionTokens.scaledDp(12), vertical = DimensionTokens.scaledDp(12))
            .border(
                DimensionTokens.scaledDp(1),
                borderColor,
                RoundedCornerShape(DimensionTokens.scaledDp(24))
            )
            .rippleClickable(cornerRadius = 24, rippleColor = borderColor, onClick = { onClick() })
            .padding(vertical = DimensionTokens.scaledDp(verticalPadding)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Kept to one line, so a label longer than the button's width does not wrap.
        AppText(
            text = text,
            fontSize = fontSize,
            color = textColor,
            singleLine = true,
            fontFamily = fontFamily
        )
    }
}

/**
 * A modal dialog with the cancel button on the left and the confirm button on the right. Taps on
 * confirm are ignored until the countdown reaches zero, and always while confirmButtonEnabled is
 * false. Cancel acts at once. By default the title and the confirm text read the same string
 * resource.
 */
@Composable
fun ConfirmDialog(
    title: String = stringResource(2131886281),
    message: String = stringResource(2131886152),
    confirmText: String = stringResource(2131886281),
    cancelText: String = stringResource(2131886197),
    confirmButtonEnabled: Boolean = true,
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    // remember keeps the count across recompositions. It starts at 1 and each step takes 1000 ms,
    // so confirm becomes live about one second after the dialog first enters composition. If the
    // dialog leaves composition and comes back, the state is created again and the wait restarts.
    val countdown = remember { mutableIntStateOf(1) }
    // Counts down before the positive action is accepted
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs this loop once per entry into composition and cancels
        // it when the dialog leaves. The > 0 test ends at exactly zero: starting from 1, one delay
        // and one decrement finish the loop.
        while (countdown.intValue > 0) {
            delay(1000L)
            // The count is Compose state, and the confirm lambda reads it when tapped, so a tap
            // always sees the current value.
            countdown.intValue--
        }
    }

    // With both dismiss flags off, neither the back key nor a tap outside calls onDismissRequest,
    // so the button callbacks are the caller's way to hide the dialog. usePlatformDefaultWidth =
    // false removes the platform width cap, so the column can fill the window apart from its own
    // 24-unit side margin.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Padding before the background leaves a 24-unit margin outside the rounded panel. Padding
        // after it adds 16 units of space inside the panel.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DimensionTokens.scaledDp(24))
                .background(ColorPalette.dialogBackground, RoundedCornerShape(DimensionTokens.scaledDp(16)))
                .padding(DimensionTokens.scaledDp(16)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = title,
                fontSize = 16,
                color = ColorPalette.primary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            AppText(
                text = message,
                fontSize = 13,
                color = ColorPalette.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = DimensionTokens.scaledDp(8))
            )
            // Both buttons take weight 1f, so they split the row evenly whatever the length of
            // their labels.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = cancelText,
                    borderColor = ColorPalette.primary,
                    textColor = ColorPalette.primary,
                    onClick = { onNegativeClick() },
                    verticalPadding = 8
                )
                // The confirm button is drawn in dialogAccent even while the countdown blocks it;
                // nothing shows that it is disabled.
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = confirmText,
                    borderColor = ColorPalette.dialogAccent,
                    textColor = ColorPalette.dialogAccent,
                    onClick = {
                        if (confirmButtonEnabled && countdown.intValue == 0) {
                            // A blocked tap is dropped, not queued, so the user has to tap again
                            // after the countdown.
                            onPositiveClick()
                        }
                    },
                    verticalPadding = 8
                )
            }
        }
    }
}

/**
 * Same layout and countdown rule as ConfirmDialog; only the default message resource differs.
 */
@Composable
fun AlternateConfirmDialog(
    title: String = stringResource(2131886281),
    message: String = stringResource(2131886151),
    confirmText: String = stringResource(2131886281),
    cancelText: String = stringResource(2131886197),
    confirmButtonEnabled: Boolean = true,
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    // Starts at 1, so confirm taps are ignored for roughly the first second after the dialog
    // appears.
    val countdown = remember { mutableIntStateOf(1) }
    // Counts down before the positive action is accepted
    LaunchedEffect(Unit) {
        while (countdown.intValue > 0) {
            delay(1000L)
            countdown.intValue--
        }
    }

    // Back and outside taps do not dismiss; the caller closes the dialog from the button
    // callbacks.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DimensionTokens.scaledDp(24))
                .background(ColorPalette.dialogBackground, RoundedCornerShape(DimensionTokens.scaledDp(16)))
                .padding(DimensionTokens.scaledDp(16)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = title,
                fontSize = 16,
                color = ColorPalette.primary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            AppText(
                text = message,
                fontSize = 13,
                color = ColorPalette.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = DimensionTokens.scaledDp(8))
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = cancelText,
                    borderColor = ColorPalette.primary,
                    textColor = ColorPalette.primary,
                    onClick = { onNegativeClick() },
                    verticalPadding = 8
                )
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = confirmText,
                    borderColor = ColorPalette.dialogAccent,
                    textColor = ColorPalette.dialogAccent,
                    onClick = {
                        if (confirmButtonEnabled && countdown.intValue == 0) {
                            // Runs only when confirm is enabled and the count is already zero;
                            // earlier taps are dropped.
                            onPositiveClick()
                        }
                    },
                    verticalPadding = 8
                )
            }
        }
    }
}

/**
 * Fills ActionDialog with two stacked buttons. The Clean Now label takes the confirm slot and
 * calls onCleanNowClick. The help label takes the second slot, drawn in dialogAccent, and calls
 * onAddPrivacyClick.
 */
@Composable
fun ThreeActionDialog(
    onDismiss: () -> Unit,
    onCleanNowClick: () -> Unit,
    onAddPrivacyClick: () -> Unit
) {
    val titleText = stringResource(R.string.clean_title)
    val messageText = stringResource(R.string.clean_message)
    val confirmButtonText = stringResource(R.string.clean_now)
    // Pads the label with six spaces on each side. The padding is symmetric, so the label stays
    // centered in its button.
    val disableButtonText = "      " + stringResource(R.string.help) + "      "

    ActionDialog(
        title = titleText,
        message = messageText,
        confirmText = confirmButtonText,
        cancelText = disableButtonText,
        cancelButtonColor = ColorPalette.dialogAccent,
        onDismiss = { onDismiss() },
        onConfirm = { onCleanNowClick() },
        onCancel = { onAddPrivacyClick() }
    )
}

/**
 * Stacks two full-width buttons under the title and message: confirm first in primary, then cancel
 * in cancelButtonColor. There is no countdown, and every tap is passed straight on.
 * backgroundColor overrides only the panel fill.
 */
@Composable
fun ActionDialog(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    backgroundColor: Color = ColorPalette.dialogBackground,
    cancelButtonColor: Color,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // As in the other dialogs, back and outside taps are off, so onDismiss fires only if the
    // platform calls onDismissRequest some other way.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DimensionTokens.scaledDp(24))
                .background(backgroundColor, RoundedCornerShape(DimensionTokens.scaledDp(16)))
                .padding(DimensionTokens.scaledDp(16)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = title,
                fontSize = 16,
                color = ColorPalette.primary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            AppText(
                text = message,
                fontSize = 13,
                color = ColorPalette.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = DimensionTokens.scaledDp(8))
            )
            // Each ActionButton adds its own 12-unit margin on every side, so the two stacked
            // buttons end up 24 units apart.
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = confirmText,
                borderColor = ColorPalette.primary,
                textColor = ColorPalette.primary,
                onClick = { onConfirm() },
                verticalPadding = 8
            )
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = cancelText,
                borderColor = cancelButtonColor,
                textColor = cancelButtonColor,
                onClick = { onCancel() },
                verticalPadding = 8
            )
        }
    }
}


/**
 * Shows an image above the title and message, then the negative button on the left and the
 * positive one on the right. Both taps are passed on at once, with no gating.
 */
@Composable
fun TextDialog(
    title: String,
    @DrawableRes imageResId: Int,
    message: String,
    positiveButtonTitle: String,
    negativeButtonTitle: String,
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DimensionTokens.scaledDp(24))
                .background(ColorPalette.dialogBackground, RoundedCornerShape(DimensionTokens.scaledDp(16)))
                .padding(DimensionTokens.scaledDp(16)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No size modifier is set, so the drawable is drawn at its natural size. A null
            // contentDescription marks it as decorative for accessibility services.
            Image(
                painter = painterResource(id = imageResId),
                contentDescription = null
            )
            // The top padding separates the title from the image; the other dialogs have no
            // padding above their titles.
            AppText(
                text = title,
                fontSize = 16,
                color = ColorPalette.primary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = DimensionTokens.scaledDp(8))
            )
            AppText(
                text = message,
                fontSize = 13,
                color = ColorPalette.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = DimensionTokens.scaledDp(8))
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = negativeButtonTitle,
                    borderColor = ColorPalette.primary,
                    textColor = ColorPalette.primary,
                    onClick = { onNegativeClick() },
                    verticalPadding = 8
                )
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = positiveButtonTitle,
                    borderColor = ColorPalette.dialogAccent,
                    textColor = ColorPalette.dialogAccent,
                    onClick = { onPositiveClick() },
                    verticalPadding = 8
                )
            }
        }
    }
}

/**
 * Same two-button layout as TextDialog but without an image. The default texts come from string
 * resources, and both buttons call their lambdas at once.
 */
@Composable
fun ColoredDialog(
    title: String = stringResource(2131886858),
    message: String = stringResource(2131886803),
    positiveButtonTitle: String = stringResource(2131886082),
    negativeButtonTitle: String = stringResource(2131886848),
    onDismiss: () -> Unit,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DimensionTokens.scaledDp(24))
                .background(ColorPalette.dialogBackground, RoundedCornerShape(DimensionTokens.scaledDp(16)))
                .padding(DimensionTokens.scaledDp(16)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = title,
                fontSize = 16,
                color = ColorPalette.primary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            AppText(
                text = message,
                fontSize = 13,
                color = ColorPalette.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = DimensionTokens.scaledDp(8))
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = negativeButtonTitle,
                    borderColor = ColorPalette.primary,
                    textColor = ColorPalette.primary,
                    onClick = { onNegativeClick() },
                    verticalPadding = 8
                )
                ActionButton(
                    modifier = Modifier.weight(1f),
                    text = positiveButtonTitle,
                    borderColor = ColorPalette.dialogAccent,
                    textColor = ColorPalette.dialogAccent,
                    onClick = { onPositiveClick() },
                    verticalPadding = 8
                )
            }
        }
    }
}

/**
 * A rounded chip with a fixed 30-unit height and white content on the given color. The Int
 * elevation is scaled like the other sizes.
 */
@Composable
fun TextChip(
    text: String,
    color: Color,
    elevation: Int = 5,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier.height(DimensionTokens.scaledDp(30)),
        shape = RoundedCornerShape(DimensionTokens.scaledDp(16)),
        colors = CardDefaults.cardColors(containerColor = color, contentColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = DimensionTokens.scaledDp(elevation))
    ) {
        // The click modifier sits on a Box that fills the card's height, so the whole chip height
        // is tappable. The 12-unit side padding sets the chip's width around its text.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clickable { onClick() }
                .padding(horizontal = DimensionTokens.scaledDp(12)),
            contentAlignment = Alignment.Center
        ) {
            AppText(
                text = text,
                fontSize = 12,
                color = Color.White,
                singleLine = true
            )
        }
    }
}

/**
 * Works out selection by comparing each label with currentTabSelected. If both labels equal that
 * value, both tabs show as selected; if neither does, none does. The caller must update
 * currentTabSelected in the click handlers.
 */
@Composable
fun TabRow(
    firstTabText: String,
    secondTabText: String,
    currentTabSelected: String,
    onFirstTabClick: () -> Unit,
    onSecondTabClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SelectableTextButton(
                text = firstTabText,
                isSelected = currentTabSelected == firstTabText,
                onClick = { onFirstTabClick() }
            )
            // The fixed 15-unit gap is measured first, and the two weighted tabs split the rest
            // equally.
            HorizontalSpacer(15)
            SelectableTextButton(
                text = secondTabText,
                isSelected = currentTabSelected == secondTabText,
                onClick = { onSecondTabClick() }
            )
        }
    }
}

/**
 * A page header with a back arrow, a title, an optional select-all icon and an optional two-tab
 * strip. The tab titles are string resource ids, resolved inside TabItem. selectedTab is compared
 * with 0 and 1, so any other value highlights neither tab.
 */
@Composable
fun TabbedPageScaffold(
    oneTabTitle: Int,
    secondTabTitle: Int,
    pageTitle: String,
    isAllSelected: Boolean,
    onBackPress: () -> Unit,
    selectedTab: Int,
    showAllSelectButton: Boolean,
    showTabs: Boolean,
    onTabClick: (Int) -> Unit,
    onAllSelectedClick: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.surface)
            .then(
                if (showTabs) {
                    // With tabs, only the top is padded, so the tab indicators sit on the header's
                    // bottom edge. Without tabs, there are 6 units above and below.
                    Modifier.padding(top = DimensionTokens.scaledDp(6))
                } else {
                    Modifier.padding(vertical = DimensionTokens.scaledDp(6))
                }
            )
            .padding(horizontal = DimensionTokens.scaledDp(8))
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the back-and-title block take all the width left after the optional
            // icon button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { onBackPress() }) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = ColorPalette.primary
                    )
                }
                AppText(
                    text = pageTitle,
                    fontSize = 14,
                    color = ColorPalette.primary,
                    singleLine = true,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily(Font(R.font.inter_semibold))
                )
            }

            if (showAllSelectButton) {
                // The callback receives the current isAllSelected, not its negation, so the caller
                // decides the new value. The icon is tinted primary when all are selected and
                // inactiveText otherwise.
                IconButton(onClick = { onAllSelectedClick(isAllSelected) }) {
                    Icon(
                        modifier = Modifier.size(35.dp),
                        painter = painterResource(id = R.drawable.item_more),
                        contentDescription = "Custom icon",
                        tint = if (isAllSelected) ColorPalette.primary else ColorPalette.inactiveText
                    )
                }
            }
        }

        if (showTabs) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DimensionTokens.scaledDp(10), bottom = DimensionTokens.scaledDp(3)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tabs report fixed indices: 0 for the first and 1 for the second, matching the
                // selectedTab comparison.
                TabItem(
                    title = oneTabTitle,
                    selected = selectedTab == 0,
                    onTabClick = { onTabClick(0) }
                )

                TabItem(
                    title = secondTabTitle,
                    selected = selectedTab == 1,
                    onTabClick = { onTabClick(1) }
                )
            }
        }
    }
}

/**
 * A tab label over an indicator line. The RowScope receiver allows weight(1f), and title is a
 * string resource id passed to stringResource.
 */
@Composable
fun RowScope.TabItem(
    title: Int,
    selected: Boolean,
    onTabClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(rippleRadius = 1.dp, onClick = { onTabClick() })
            .weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = stringResource(title),
            fontSize = 13,
            color = if (selected) ColorPalette.primary else ColorPalette.inactiveText,
            singleLine = true
        )
        // The thickness is a plain 2.dp, not scaled. Unselected tabs still draw a full-width line
        // in inactiveIndicator, so the strip shows one continuous line with the selected part in
        // primary.
        HorizontalDivider(
            thickness = 2.dp,
            color = if (selected) ColorPalette.primary else ColorPalette.inactiveIndicator,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DimensionTokens.scaledDp(5))
        )
    }
}

/**
 * The cards' outlined button: text in outlineColor inside a rounded border in borderColor.
 */
@Composable
fun OutlinedCtaButton(
    modifier: Modifier,
    text: String,
    outlineColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
    cornerRadius: Int = 10,
) {
    // Order: an outer margin of 6 by 8 units, a 1.dp border, a ripple using the same cornerRadius
    // and borderColor, then an inner padding of 10 by 8 units, so the whole bordered area is the
    // tap target.
    Column(
        modifier = modifier
            .padding(horizontal = DimensionTokens.scaledDp(6), vertical = DimensionTokens.scaledDp(8))
            .border(1.dp, borderColor, RoundedCornerShape(DimensionTokens.scaledDp(cornerRadius)))
            .rippleClickable(cornerRadius, borderColor, onClick = { onClick() })
            .padding(vertical = DimensionTokens.scaledDp(10), horizontal = DimensionTokens.scaledDp(8)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The size is fixed at 12 with Medium weight; only the text and its color come from the
        // caller.
        AppText(text, 12, outlineColor, true, FontWeight.Medium, TextAlign.Center, FontFamily(Font(R.font.inter_medium)))
    }
}

/**
 * The cards' filled button: text in textColor on a rounded containerColor fill.
 */
@Composable
fun TextButton(
    modifier: Modifier,
    text: String,
    containerColor: Color,
    textColor: Color,
    onClick: () -> Unit,
    fontSize: Int = 12,
    cornerRadius: Int = 10,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily = FontFamily(Font(R.font.inter_regular)),
) {
    // The rounded fill is drawn before the ripple, and the ripple uses textColor, so the press
    // highlight shows in the label's color over containerColor.
    Column(
        modifier = modifier
            .padding(horizontal = DimensionTokens.scaledDp(6), vertical = DimensionTokens.scaledDp(8))
            .background(containerColor, RoundedCornerShape(DimensionTokens.scaledDp(cornerRadius)))
            .rippleClickable(cornerRadius, textColor, onClick = { onClick() })
            .padding(vertical = DimensionTokens.scaledDp(10), horizontal = DimensionTokens.scaledDp(8)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Size, weight and font family all come from the parameters, so callers can restyle the
        // label without changing the button's shape.
        AppText(text, fontSize, textColor, true, fontWeight, TextAlign.Center, fontFamily)
    }
}
