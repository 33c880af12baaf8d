/*
 * Supplies the composable body of the transparent permission screen, with two behaviours picked by
 * index. Index 0 wraps the content in the app theme and passes it a remembered index-1 instance as
 * its body. Index 1 installs a back handler, picks a label from the shared flag, and shows an
 * action row. Both callbacks are SwitchFunction instances bound to the activity, cached in the
 * composer's remembered slots and rebuilt only when the activity instance changes. The
 * Ref.BooleanRef is shared with the caller, so its current value is read on each run.
 */
package app.ui5

import app.ui2.AppTheme
import com.lanrinor.cleaner.junk.phonecleaner.app.TransparentPermissionActivity
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdas
import resources.StringResolver
import runtime.ComposerDefaults
import runtime.SlotComposer
import runtime.SlotComposerImpl
import util.AppUtils
import widgets.ActionRow

class PermissionContentLambda(private val activity: TransparentPermissionActivity, private val state: Ref.BooleanRef, private val index: Int) : Function2<SlotComposer?, Int, Unit> {

    override fun invoke(composer: SlotComposer?, changed: Int) {
        when(index) {
            0 -> {
                // shouldRun is false only when the two low bits of changed equal 2, e.g. changed 6
                // gives 6 and 3 = 2. shouldExecute gets it together with bit 0 to choose between
                // running the body and skipping to the group end.
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as SlotComposerImpl
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    AppTheme.themedContent(
                        false,
                        false,
                        ComposableLambdas.remember(-709028282, PermissionContentLambda(activity, state, 1), composerImpl),
                        composerImpl,
                        384
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as SlotComposerImpl
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    val activityChanged = composerImpl.changedInstance(activity)
                    var onBack = composerImpl.rememberedValue()
                    val empty = ComposerDefaults.Empty
                    // The cached back callback is replaced when the activity instance differs from
                    // the last one seen, or when the slot still holds the Empty marker on the
                    // first run.
                    if (activityChanged || onBack === empty) {
                        onBack = SwitchFunction(activity, 0)
                        composerImpl.updateRememberedValue(onBack)
                    }
                    AppUtils.BackHandlerEffect(0, 1, composerImpl, onBack as Function0<*>, false)

                    // Each branch sits in its own replace group with a distinct key, so the two
                    // string lookups keep separate slots when granted flips.
                    val granted = state.element
                    val text: String
                    if (granted) {
                        composerImpl.startReplaceGroup(-12175199)
                        text = StringResolver.stringResource(composerImpl, 2131887009)
                        composerImpl.endReplaceGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(-12078510)
                        text = StringResolver.stringResource(composerImpl, 2131886388)
                        composerImpl.endReplaceGroup(false)
                    }

                    // This second remembered slot is read after the back-handler slot, so the two
                    // rememberedValue calls keep the same order on every run.
                    val activityChangedAgain = composerImpl.changedInstance(activity)
                    var onAction = composerImpl.rememberedValue()
                    if (activityChangedAgain || onAction === empty) {
                        onAction = SwitchFunction(activity, 1)
                        composerImpl.updateRememberedValue(onAction)
                    }
                    ActionRow.ActionRowItem(0, composerImpl, text, onAction as Function0<*>, granted)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
