/*
 * Shows a fading banner with a text label and a switch, but only on the ALL_APPS screen type and
 * only while showBanner is true. The switch shows isDismissible and reports the flipped value
 * through onDismiss. The caller owns that flag and must pass the new value back in before the
 * switch appears to move. Banner content is drawn only while the visibility transition is at
 * Visible or heading there.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import app.notify.block.AppsScreenType
import app.ui2.AccentColor
import app.ui2.AppText
import app.ui2.MutedColor
import app.ui2.SurfaceColor
import app.ui2.VerticalSpace
import app.network.DimensionTokens.scaledDp

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AppsBannerVisibility(
    appsScreenType: AppsScreenType,
    showBanner: Boolean,
    isDismissible : Boolean,
    onDismiss : (isDismissible : Boolean) -> Unit
) {
    // Both conditions must hold: ALL_APPS with showBanner false stays hidden, and any other screen
    // type with showBanner true stays hidden too.
    AnimatedVisibility(
        visible = appsScreenType == AppsScreenType.ALL_APPS && showBanner,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column {
            // transition comes from the AnimatedVisibility scope. During enter, the state moves
            // from PreEnter toward Visible. During exit, it moves from Visible toward PostExit.
            // Either way one side is Visible, so the content stays drawn through both fades.
            if (transition.currentState == EnterExitState.Visible || transition.targetState == EnterExitState.Visible) {
                // The spacer sits inside the check, so it fades in and out together with the row.
                VerticalSpace()
                // The order of modifiers sets the layout: the outer horizontal 8 padding insets
                // the shadow and background from the edges. The inner padding spaces the label and
                // switch inside the rounded surface, and the shadow and background share the same
                // 4 corner radius.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = scaledDp(8))
                        .shadow(
                            elevation = scaledDp(2),
                            shape = RoundedCornerShape(scaledDp(4))
                        )
                        .background(SurfaceColor, RoundedCornerShape(scaledDp(4)))
                        .padding(vertical = scaledDp(5), horizontal = scaledDp(8)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        text = stringResource(2131886171),
                        fontSize = 12,
                        color = MutedColor,
                        modifier = Modifier.padding(horizontal = scaledDp(10), vertical = scaledDp(3))
                    )
                    // onCheckedChange ignores its argument and sends !isDismissible, which is the
                    // same toggled value. In both states the thumb uses SurfaceColor, while the
                    // track and border use AccentColor when checked and MutedColor when unchecked.
                    Switch(
                        checked = isDismissible,
                        onCheckedChange = { onDismiss(!isDismissible) },
                        modifier = Modifier,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = SurfaceColor,
                            checkedTrackColor = AccentColor,
                            checkedBorderColor = AccentColor,
                            uncheckedThumbColor = SurfaceColor,
                            uncheckedTrackColor = MutedColor,
                            uncheckedBorderColor = MutedColor
                        )
                    )
                }
            }
        }
    }
}
