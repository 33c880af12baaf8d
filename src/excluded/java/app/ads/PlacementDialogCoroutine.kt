/*
 * Writes a dialog's content into dialogState, then marks the dialog as shown in visibleState, but
 * only when action matches the slot that variant selects. Variant 1 matches the privacy-policy
 * slot, 0 matches the app-info route, and any other variant matches the feedback slot. The content
 * is assigned before visibility in each case.
 */
package app.ads

import app.callbacks.MainState
import app.callbacks.TBSimpleState
import app.callbacks.TBSimpleStateTitleWithIcon
import app.dispatch5.DeferredAction
import app.routes.Destination
import app.routes.routeOf
import app.ui2.Highlight
import app.visibility.DialogShown
import com.lanrinor.cleaner.junk.phonecleaner.R
import e1.b1_2
import zu.d0_2

class PlacementDialogCoroutine(@JvmField val action: String, @JvmField val dialogState: b1_2, @JvmField val visibleState: b1_2, @JvmField val host: DeferredAction, @JvmField val variant: Int) {

    companion object {
        private const val SLOT_GO_PRIVACY_POLICY = "GoPrivacyPolicy"
        private const val SLOT_GO_FEEDBACK = "GoFeedback"
    }

    suspend fun invoke(scope: d0_2) {
        // If action does not match the slot for the chosen variant, neither state is changed. For
        // example, variant 2 with "GoPrivacyPolicy" does nothing.
        if (variant == 1) {
            if (action == SLOT_GO_PRIVACY_POLICY) {
                dialogState.value = TBSimpleStateTitleWithIcon(MainState(R.drawable.app_icon, R.string.privacy_policy, PlacementDialogLambda(host,4)))
                visibleState.value = DialogShown
            }
        } else if (variant != 0) {
            if (action == SLOT_GO_FEEDBACK) {
                // Only the feedback dialog sets messageSize to Highlight.accent, and only the
                // app-info dialog uses TBSimpleState instead of the title-with-icon form.
                dialogState.value = TBSimpleStateTitleWithIcon(MainState(R.drawable.app_icon, R.string.feedback, PlacementDialogLambda(host,7)), messageSize = Highlight.accent)
                visibleState.value = DialogShown
            }
        } else {
            if (action == routeOf(Destination.APP_INFO)) {
                dialogState.value = TBSimpleState(MainState(R.drawable.app_icon, R.string.app_info, PlacementDialogLambda(host,0)))
                visibleState.value = DialogShown
            }
        }
    }
}
