/*
 * Renders the image-compression screens in Jetpack Compose. An options screen lists the picked
 * images for removal or preview and lets the user choose auto or custom strength. A result screen
 * compares a before/after pair with size bars. A dialog asks whether to replace the originals or
 * save a copy. Both screens branch on a list wrapper in CompressImageState: they show a spinner
 * for either empty element type, a caption for null or empty data, and the full layout otherwise.
 * Displayed values come from the preview state, and every tap is handed up through callbacks, so
 * these functions own none of the screen's data.
 */
@file:JvmName("CompressScreens")

package app.callbacks2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.compress.CompressImageState
import app.imagepreview.ImagePreviewUiState as PreviewState
import app.image.AppImage
import app.media.MediaItem
import app.optimized.EmptySpacerElement
import app.optimized.EmptyTextElement
import app.optimized.TextElement
import androidx.compose.ui.graphics.Brush
import app.network.sdp
import app.ui2.AppText
import app.ui2.CaptionText
import app.ui2.CompressedColor
import app.ui2.ProgressBar
import app.ui2.HeaderBackground
import app.ui2.HorizontalSpacer
import app.ui2.LabelChip
import app.ui2.CircularProgress
import app.ui2.OriginalColor
import app.ui2.ClickableButton
import app.ui2.PrimaryColor
import app.ui2.SliderActive
import app.ui2.SliderInactive
import app.ui2.TextDark
import app.ui2.TextGray
import app.ui2.TextLight
import app.ui2.VerticalSpacer
import app.ui2.outlinedClickable
import app.animation.FileManager

/**
 * Builds the result screen from ucState.compressImageList. pairSelectedImage supplies the before
 * (first) and after (second) cards at the top, while the thumbnail strip lists every compressed
 * item and reports taps by index through onItemClick.
 */
@Composable
fun ImageListContent(
    context: Context,
    state: PreviewState,
    ucState: CompressImageState,
    pairSelectedImage: Pair<MediaItem, MediaItem>,
    onCallBackInfo: () -> Unit,
    fileHelper: FileManager,
    onPreviewClick: (MediaItem) -> Unit,
    onItemClick: (Int) -> Unit,
    onClickSaveGallery: () -> Unit
) {
    // Both empty element types show the spinner. A value matching none of the three branches draws
    // nothing, since this when has no else.
    when (val result = ucState.compressImageList) {
        is EmptyTextElement -> CircularProgress()
        is EmptySpacerElement -> CircularProgress()
        is TextElement -> {
            // data is nullable: null shows the generic error caption and an empty list shows the
            // no-images caption. Only a non-empty list reaches the layout.
            val images = result.data
            if (images == null) {
                CaptionText(text = context.getString(R.string.something_went_wrong), color = TextGray)
            } else if (images.isEmpty()) {
                CaptionText(text = context.getString(R.string.no_images), color = TextGray)
            } else {
                // Keyed on the count, so onCallBackInfo runs when a non-empty list first appears
                // and again only when the number of images changes. Plain recomposition or
                // swapping items at the same count does not rerun it.
                LaunchedEffect(images.size) {
                    onCallBackInfo()
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.sdp)
                ) {
                    // Scrollable content takes the remaining height; the save button stays below it
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).weight(1f)) {
                        VerticalSpacer()

                        // Preview Area
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Left card shows the first item of the pair, labelled before, with
                            // its image and formatted size. Tapping it previews that item.
                            LabeledActionButton(
                                title = context.getString(R.string.before),
                                subtitle = pairSelectedImage.first.itemPath,
                                label = pairSelectedImage.first.formattedSize,
                                onClick = { onPreviewClick(pairSelectedImage.first) }
                            )
                            HorizontalSpacer(5)
                            // Passing TopEnd moves this card's chip to the right corner and
                            // switches its colour from OriginalColor to PrimaryColor.
                            LabeledActionButton(
                                title = context.getString(R.string.after),
                                subtitle = pairSelectedImage.second.itemPath,
                                label = pairSelectedImage.second.formattedSize,
                                icon = Alignment.TopEnd,
                                onClick = { onPreviewClick(pairSelectedImage.second) }
                            )
                        }
                        VerticalSpacer()
                        // Thumbnail strip of the compressed list. Selection comes from comparing
                        // each position with ucState.selectedPosition, so one thumbnail is
                        // bordered when that index is in range and none otherwise.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth().height(90.sdp),
                            contentPadding = PaddingValues(8.sdp),
                            horizontalArrangement = Arrangement.spacedBy(8.sdp)
                        ) {
                            // The click lambda captures index, so onItemClick reports the position
                            // in images, not the MediaItem.
                            itemsIndexed(images) { index, item ->
                                ImageThumbnailItem(
                                    model = item,
                                    selected = index == ucState.selectedPosition,
                                    onItemClick = { onItemClick(index) }
                                )
                            }
                        }
                        VerticalSpacer(20)
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 5.sdp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppText(text = stringResource(R.string.original), color = TextDark)
                            // A missing total is shown as a zero size rather than hiding the row.
                            val originalSize = state.originalFilesSize ?: 0L
                            AppText(
                                text = "${context.getString(R.string.size)}: ${fileHelper.formatFileSize(originalSize)}",
                                color = TextGray
                            )
                        }
                        VerticalSpacer()
                        // The original bar is always full at 100f as the reference; the compressed
                        // bar below uses the same scale with state.percentageFileSize.
                        ProgressBar(
                            progress = 100f,
                            height = 10,
                            brush = Brush.horizontalGradient(listOf(OriginalColor, OriginalColor)),
                            trackColor = PrimaryColor.copy(alpha = 0.2f)
                        )
                        VerticalSpacer(30)
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 5.sdp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppText(text = context.getString(R.string.compress_start), color = TextDark)
                            // Same null-to-zero rule as the original row, applied to the
                            // compressed total.
                            val compressedSize = state.compressedFilesSize ?: 0L
                            AppText(
                                text = "${context.getString(R.string.size)}: ${fileHelper.formatFileSize(compressedSize)}",
                                color = TextGray
                            )
                        }
                        VerticalSpacer()
                        // A null percentage draws an empty bar. For example, with
                        // percentageFileSize 35f this bar reaches 35 on the scale where the
                        // original bar sits full at 100f. A two-stop gradient of one colour gives
                        // a solid fill through the brush parameter.
                        ProgressBar(
                            progress = state.percentageFileSize ?: 0f,
                            height = 10,
                            brush = Brush.horizontalGradient(listOf(CompressedColor, CompressedColor)),
                            trackColor = PrimaryColor.copy(alpha = 0.2f)
                        )
                    }
                    // Sits outside the scrolling column, so the save action stays visible however
                    // long the body is. It forwards onClickSaveGallery unchanged.
                    ClickableButton(
                        text = stringResource(R.string.save_to_gallery),
                        modifier = Modifier.fillMaxWidth(),
                        backgroundColor = PrimaryColor,
                        onClick = onClickSaveGallery
                    )
                }
            }
        }
    }
}

/**
 * Builds the options screen from ucState.imageList: a header with state.photosInfo, a removable
 * preview strip, an auto/custom choice and, in custom mode only, a strength slider. The start
 * button appears only when iapPremium is true.
 */
@Composable
fun CompressOptionsContent(
    context: Context,
    iapPremium: Boolean,
    state: PreviewState,
    ucState: CompressImageState,
    onInfoCalled: () -> Unit,
    onRemovedItem: (MediaItem) -> Unit,
    onAutoCompress: (Boolean) -> Unit,
    onSliderPosition: (Float) -> Unit,
    onCompressed: () -> Unit,
    onPreviewClick: (MediaItem) -> Unit
) {
    // Same three-way loading branch as the result screen, but over the picked list rather than the
    // compressed one.
    when (val result = ucState.imageList) {
        is EmptyTextElement -> CircularProgress()
        is EmptySpacerElement -> CircularProgress()
        is TextElement -> {
            val images = result.data
            if (images == null) {
                CaptionText(text = context.getString(R.string.something_went_wrong), color = TextGray)
            } else if (images.isEmpty()) {
                CaptionText(text = context.getString(R.string.no_images), color = TextGray)
            } else {
                // Keyed on the count. Removing one of five images through the cross button changes
                // the key from 5 to 4 and runs onInfoCalled again.
                LaunchedEffect(images.size) {
                    onInfoCalled()
                }
                Column(modifier = Modifier.fillMaxSize()) {
                    // Scrollable options take the remaining height; the compress button stays below them
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .weight(1f)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(HeaderBackground, RectangleShape)
                                .padding(horizontal = 8.sdp, vertical = 6.sdp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null photosInfo renders as an empty header rather than a
                            // placeholder.
                            val headerText = state.photosInfo
                            AppText(
                                text = headerText ?: "",
                                color = TextGray,
                                fontFamily = FontFamily(Font(R.font.inter_medium))
                            )
                        }
                        // Read once per composition and shared by both radio rows and the slider
                        // block, so they always agree on the current mode.
                        val isAutoCompress = state.isAutoCompress
                        LazyRow(
                            contentPadding = PaddingValues(8.sdp),
                            horizontalArrangement = Arrangement.spacedBy(8.sdp)
                        ) {
                            // Each item passes itself to the callbacks, so removal and preview act
                            // on the MediaItem rather than its position in the list.
                            items(images) { item ->
                                SelectedImageItem(
                                    model = item,
                                    onCrossClick = { onRemovedItem(item) },
                                    onPreviewClick = { onPreviewClick(item) }
                                )
                            }
                        }
                        VerticalSpacer()
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(HeaderBackground, RectangleShape)
                                .padding(horizontal = 8.sdp, vertical = 8.sdp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppText(text = context.getString(R.string.customize_compression), color = TextDark)
                        }
                        // The two rows use opposite flags, so exactly one radio is selected. Each
                        // click sends a fixed value, so tapping the row that is already selected
                        // re-sends the same mode.
                        TextActionRow(
                            text = stringResource(R.string.auto),
                            enabled = isAutoCompress,
                            onClick = { onAutoCompress(true) }
                        )
                        VerticalSpacer(5)
                        TextActionRow(
                            text = context.getString(R.string.custom),
                            enabled = !isAutoCompress,
                            onClick = { onAutoCompress(false) }
                        )
                        // The slider and its labels exist only in custom mode. Switching to auto
                        // removes them, and this code does not reset sliderPosition.
                        if (!isAutoCompress) {
                            VerticalSpacer(5)
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 11.sdp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AppText(text = context.getString(R.string.low), fontSize = 9, color = TextGray)
                                AppText(text = context.getString(R.string.medium), fontSize = 9, color = TextGray)
                                AppText(text = context.getString(R.string.high), fontSize = 9, color = TextGray)
                            }
                            // Uses SliderSetting's default 0f..1f range, so sliderPosition is a
                            // fraction, and onSliderPosition receives values such as 0.5f for the
                            // midpoint.
                            SliderSetting(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.sdp),
                                value = state.sliderPosition,
                                onChangeValue = { onSliderPosition(it) },
                                thumbColor = SliderActive,
                                activeTrackColor = SliderActive,
                                inactiveTrackColor = SliderInactive
                            )
                            // Absolute.SpaceBetween keeps 0 at the left edge and 100% at the right
                            // edge, even in right-to-left layouts.
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.sdp),
                                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AppText(
                                    text = "0",
                                    fontSize = 11,
                                    color = TextGray,
                                    fontFamily = FontFamily(Font(R.font.inter_medium))
                                )
                                AppText(
                                    text = "100%",
                                    fontSize = 11,
                                    color = TextGray,
                                    fontFamily = FontFamily(Font(R.font.inter_medium))
                                )
                            }
                        }
                    }
                    // Without premium no start button is drawn, so onCompressed cannot be reached
                    // from this screen.
                    if (iapPremium) {
                        ClickableButton(
                            text = stringResource(R.string.compress_start),
                            modifier = Modifier.fillMaxWidth(),
                            backgroundColor = PrimaryColor,
                            onClick = onCompressed
                        )
                    }
                }
            }
        }
    }
}

// Composable สำหรับรายการรูปภาพที่เลือก

@Composable
fun SelectedImageItem(
    model: MediaItem,
    onCrossClick: () -> Unit,
    onPreviewClick: () -> Unit
) {
    // Width 100 sdp with aspect ratio 0.74 gives a card about 135 sdp tall (100 / 0.74).
    Box(
        modifier = Modifier.width(100.sdp).aspectRatio(0.74f)
    ) {
        // onPreviewClick is handed to AppImage as its final lambda; the lambda before it is empty.
        AppImage(Modifier.fillMaxSize(), model.itemPath, 6, {}, { onPreviewClick() })
        // Declared after the image inside the Box, so the close control draws on top of it,
        // aligned to the end with top and end insets.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 6.sdp, end = 8.sdp),
            horizontalAlignment = Alignment.End
        ) {
            // The clip radius of 12 sdp is at least half of the clipped area left after the 3 dp
            // padding, so the translucent backdrop behind the close icon is a circle.
            Box(
                modifier = Modifier
                    .size(24.sdp)
                    .padding(3.dp)
                    .clip(RoundedCornerShape(12.sdp))
                    .background(TextDark.copy(alpha = 0.2f), RectangleShape)
                    .padding(3.sdp)
            ) {
                // Only this button calls onCrossClick; the options screen turns that into
                // onRemovedItem for the item.
                IconButton(onClick = { onCrossClick() }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}

// Composable สำหรับรูปภาพขนาดเล็ก

@Composable
fun ImageThumbnailItem(
    model: MediaItem,
    selected: Boolean,
    onItemClick: () -> Unit
) {
    // Selected thumbnails get a 1 sdp primary border plus 1 sdp inner padding, so the image is
    // inset and does not paint over the border. Unselected ones add nothing.
    val selectionModifier = if (selected) {
        Modifier
            .border(1.sdp, PrimaryColor, RoundedCornerShape(6.sdp))
            .padding(1.sdp)
    } else {
        Modifier
    }

    // The selection modifier is chained after size, so the border is drawn inside the fixed 60 by
    // 100 sdp box instead of enlarging it.
    Box(
        modifier = Modifier.size(60.sdp, 100.sdp).then(selectionModifier)
    ) {
        AppImage(Modifier.fillMaxSize(), model.itemPath, 8, {}, { onItemClick() })
    }
}

// Composable สำหรับการ์ดรูปภาพพร้อมป้ายกำกับและขนาดไฟล์

@Composable
fun RowScope.LabeledActionButton(
    title: String,
    subtitle: String,
    label: String,
    icon: Alignment = Alignment.TopStart,
    onClick: () -> Unit
) {
    // Declared on RowScope so that weight(1f) is available, and two of these cards in one row
    // split the width equally. The 0.9 aspect ratio makes each card taller than wide: 150 wide
    // gives about 167 tall.
    Box(
        modifier = Modifier.fillMaxWidth().aspectRatio(0.9f).weight(1f)
    ) {
        // The subtitle is what AppImage loads; callers pass itemPath here.
        AppImage(Modifier.fillMaxSize(), subtitle, 6, {}, { onClick() })

        // icon is an alignment, not an image. TopEnd puts the chip in the right corner with end
        // padding; any other value keeps start padding.
        val labelPadding = if (icon == Alignment.TopEnd) {
            Modifier.padding(top = 8.sdp, end = 4.sdp)
        } else {
            Modifier.padding(start = 4.sdp, top = 8.sdp)
        }
        // Only TopStart, the default, gets OriginalColor. TopEnd and every other alignment get
        // PrimaryColor, so the before and after chips differ in colour.
        val labelColor = if (icon == Alignment.TopStart) OriginalColor else PrimaryColor
        LabelChip(
            title,
            Modifier.width(60.sdp).then(labelPadding).align(icon),
            labelColor,
            25,
            TextLight,
            0
        ) {}

        // Bottom strip with a 49% dark overlay behind the light size label; only its bottom
        // corners are rounded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    TextDark.copy(alpha = 0.49f),
                    RoundedCornerShape(bottomEnd = 4.sdp, bottomStart = 4.sdp)
                )
                .padding(vertical = 10.sdp)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            AppText(text = label, color = TextLight)
        }
    }
}

// แถวตัวเลือกพร้อมปุ่มเลือก

@Composable
fun TextActionRow(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Both the radio's IconButton and the outlined text box call onClick, so either target picks
    // the option.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onClick() }) {
            // A null onClick makes the RadioButton display-only; taps are taken by the IconButton
            // around it.
            RadioButton(selected = enabled, onClick = null)
        }
        HorizontalSpacer()
        Box(
            modifier = Modifier
                .padding(horizontal = 4.sdp, vertical = 3.sdp)
                .outlinedClickable(0, borderWidth = 1.dp) { onClick() }
        ) {
            AppText(text = text)
        }
    }
}


// สไลเดอร์การตั้งค่า

@Composable
fun SliderSetting(
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = 0f..1f,
    value: Float,
    onChangeValue: (Float) -> Unit,
    thumbColor: Color,
    activeTrackColor: Color,
    inactiveTrackColor: Color
) {
    // Forwards value and changes to the Material3 Slider with the given range and colours. It
    // keeps no position itself, so the thumb moves only when the caller feeds the new value back
    // in.
    Slider(
        value = value,
        onValueChange = { onChangeValue(it) },
        modifier = modifier,
        valueRange = range,
        colors = SliderDefaults.colors(
            thumbColor = thumbColor,
            activeTrackColor = activeTrackColor,
            inactiveTrackColor = inactiveTrackColor
        )
    )
}

// Dialog สำหรับปุ่มเปลี่ยน

@Composable
fun ReplaceDialog(
    onReplaceClick: () -> Unit,
    onSaveOnly: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Context is read from the composition to resolve the button and cancel strings.
    val context = LocalContext.current
    // With back press and outside taps turned off, onDismissRequest is not fired by either,
    // leaving Cancel as the in-dialog way to reach onDismiss. Turning off the platform width lets
    // fillMaxWidth span the screen.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // The order padding, background, padding gives a 16 sdp outer margin around the white
        // rounded card and a 16 sdp inner margin for the buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.sdp)
                .background(Color.White, RoundedCornerShape(16.sdp))
                .padding(16.sdp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This code does not hide the dialog after replace or save copy; that is left to
            // onReplaceClick and onSaveOnly.
            ClickableButton(
                text = context.getString(R.string.compress_replace),
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = PrimaryColor,
                onClick = onReplaceClick
            )
            VerticalSpacer(8)
            ClickableButton(
                text = context.getString(R.string.compress_save_copy),
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = PrimaryColor,
                onClick = onSaveOnly
            )
            VerticalSpacer(8)
            TextButton(onClick = onDismiss) {
                // Uses the platform's built-in cancel string rather than an app resource.
                Text(text = context.getString(android.R.string.cancel))
            }
        }
    }
}
