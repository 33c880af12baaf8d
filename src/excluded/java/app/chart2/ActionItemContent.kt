/*
 * Builds the top section of an app report as a composable-style lambda: a spacer, a usage chart
 * over items with a header built from host, a section header whose action label depends on mode, a
 * second spacer, and an accent-coloured delete-all-data text. onPrimaryClick and onSecondaryClick
 * go to the section header, and onTertiaryClick goes to the clickable text. Each is wrapped in a
 * ClickAction that is created only under the change check below. When the flag check fails,
 * nothing is emitted and V is called instead.
 */
package app.chart2

import app.callbacks.ClickAction
import app.ui2.VerticalSpacer
import app.ui2.AppText
import app.charts.UsageChart
import app.network.DimensionTokens
import app.permission.ConsumeAppType
import app.report.ReportHeaderContent
import app.res.StringResources
import app.ui.card.CommonComponents
import app.ui2.ColorPalette
import app.ui2.UiComponents
import app.usage2.AppReportDTO
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * Typed as a function of scope, composer and flags so it can be handed over as item content;
 * ListBuilderLambda kind 0 builds it from its list, mode, three callbacks and report.
 */
class ActionItemContent(
    val items: ArrayList<*>,
    val mode: ConsumeAppType,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onTertiaryClick: () -> Unit,
    val host: AppReportDTO
) : (g0.c_2, e1.o_2, Int) -> Unit {
    /**
     * The suppression covers the casts of the stored actions to () -> Unit, which the runtime
     * cannot check against the function type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: g0.c_2, composer: e1.o_2, flags: Int) {
        val composerImpl = composer as e1.s_2
        // Content is emitted unless the composer lets this group be skipped
        if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
            VerticalSpacer(0, composerImpl, 0, 1)
            val chartContent = m1.i_2.c(-1005885580, ReportHeaderContent(host, 2), composerImpl)
            UsageChart.chart(items, chartContent, composerImpl, 48)
            val title = StringResources.string(composerImpl, R.string.unload_app_list)
            val subtitle = StringResources.string(composerImpl, R.string.all_apps)
            val actionLabel: String
            // In TimeConsumeApp mode the label repeats the title string, otherwise the subtitle
            // string; each branch is bracketed by its own keyed a0 call and a p(false) call.
            if (mode == ConsumeAppType.TimeConsumeApp) {
                composerImpl.a0(-1231356166)
                actionLabel = StringResources.string(composerImpl, R.string.unload_app_list)
                composerImpl.p(false)
            } else {
                composerImpl.a0(-1231228167)
                actionLabel = StringResources.string(composerImpl, R.string.all_apps)
                composerImpl.p(false)
            }

            // Click callbacks are remembered and rebuilt only when their source callback changes
            val primaryChanged = composerImpl.f(onPrimaryClick)
            var primaryAction = composerImpl.P()
            // One sentinel value is read here and compared by identity, not equality, for all
            // three callbacks.
            val empty = e1.n_2.a
            if (primaryChanged || primaryAction === empty) {
                primaryAction = ClickAction(19, onPrimaryClick)
                composerImpl.l0(primaryAction)
            }
            val secondaryChanged = composerImpl.f(onSecondaryClick)
            var secondaryAction = composerImpl.P()
            if (secondaryChanged || secondaryAction === empty) {
                secondaryAction = ClickAction(20, onSecondaryClick)
                composerImpl.l0(secondaryAction)
            }
            CommonComponents.sectionHeader(
                title,
                subtitle,
                actionLabel,
                primaryAction as () -> Unit,
                secondaryAction as () -> Unit,
                composerImpl,
                0
            )

            VerticalSpacer(0, composerImpl, 0, 1)
            val label = StringResources.string(composerImpl, R.string.delete_all_app_data)
            val fontFamily = pf.g0_2.e(sw.c_2.h(R.font.inter_medium, null, 14))
            val color = ColorPalette.Accent
            val paddedModifier = e0.b_2.v(
                e0.p1_2.c(s1.n_2.a, 1.0f),
                0.0f,
                0.0f,
                DimensionTokens.scaledDp(12),
                0.0f,
                11
            )
            val tertiaryChanged = composerImpl.f(onTertiaryClick)
            var tertiaryAction = composerImpl.P()
            if (tertiaryChanged || tertiaryAction === empty) {
                tertiaryAction = ClickAction(18, onTertiaryClick)
                composerImpl.l0(tertiaryAction)
            }
            val clickableModifier = UiComponents.clickableArea(paddedModifier, 0, 0L, 1.0f, 0L, tertiaryAction as () -> Unit, 11)
            AppText(label, 0, color, false, null, 6, fontFamily, 0, n3.l_2.c, 0.0, 0, clickableModifier, composerImpl, 0x6000000, 0, 1690)
        } else {
            composerImpl.V()
        }
    }

}
