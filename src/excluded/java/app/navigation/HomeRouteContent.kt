package app.navigation

import app.callback.QuadFunction
import app.devinfo.ui.NavHolder
import app.flow.ClickAction
import app.remoteconfig2.RemoteConfigHolder
import app.ui2.AppLogger
import app.ui2.RemoteConfigGate
import app.util.AppUtils
import b8.e_2
import cleaner.ActionKind
import cleaner.CleanerPreferences
import e1.b1_2
import e1.n_2
import e1.s_2
import e1.x2_2

class HomeRouteContent(
    private val backStackState: x2_2,
    private val titleText: b1_2,
    private val navIcon: b1_2,
    private val actions: NavHolder,
    private val mode: ActionKind?,
    private val state: RemoteConfigGate,
    private val filter: CleanerPreferences,
    private val sort: AppLogger,
    private val settings: RemoteConfigHolder
)  : QuadFunction<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val impl = p3 as s_2
        // With no current back-stack entry, str stays null and is passed on as null.
        val destination = (backStackState.value as e_2?)?.b
        val str = if (destination != null) destination.b.e as String? else null

        // Remembered callbacks are only rebuilt when their inputs change
        val actionsChanged = impl.h(actions)
        var action = impl.P()
        // The action is also rebuilt when the stored value equals n_2.a, not only when actions
        // changed.
        if (actionsChanged || action == n_2.a) {
            action = NavigationAction(actions, 15)
            impl.l0(action)
        }

        // A null mode becomes -1 so it cannot collide with ordinal 0. Uses non-short-circuit or,
        // so every input is checked even after one has changed.
        val clickChanged = impl.d(mode?.ordinal ?: -1) or impl.h(actions) or impl.h(state) or
                impl.h(filter) or impl.h(sort) or impl.h(settings)
        var exitClickAction = impl.P()
        if (clickChanged || exitClickAction == n_2.a) {
            exitClickAction = ClickAction(mode, actions, state, filter, sort, settings)
            impl.l0(exitClickAction)
        }

        // p1, p2 and p4 are unused. Only p3 drives the rendering.
        AppUtils.SplashScreen(str, titleText, navIcon, null, null, action as () -> Unit, exitClickAction as () -> Unit, null, impl, 0)
        return Unit
    }
}
