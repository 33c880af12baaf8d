package app.navigation

import android.content.Context
import app.callback.QuadFunction
import app.devinfo.ui.NavHolder
import app.language.LanguageUi
import app.remoteconfig2.RemoteConfigHolder
import app.tasks.DispatchLambda
import app.ui2.RemoteConfigGate
import b8.e_2
import e1.b1_2
import e1.n_2
import e1.s_2
import e1.x2_2

class SplashRouteContent(
    private val backStackState: x2_2,
    private val titleResult: b1_2,
    private val callbacks: RemoteConfigGate,
    private val actions: NavHolder,
    private val settings: RemoteConfigHolder,
    private val context: Context,
    private val title: b1_2
)  : QuadFunction<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val entry = p2 as e_2
        val impl = p3 as s_2
        // A missing bundle or key yields "", so fromSplash is true only for the exact value
        // "from_splash".
        val fromSplash = (entry.h.i()?.getString("from_splash") ?: "") == "from_splash"
        val destination = (backStackState.value as e_2?)?.b
        val str = if (destination != null) destination.b.e as String? else null

        // Remembered callbacks are only rebuilt when their inputs change
        val h = impl.h(callbacks) or impl.h(actions) or impl.h(settings)
        var o4: Any? = impl.P()
        if (h || o4 == n_2.a) {
            o4 = DispatchLambda(callbacks, actions, settings, 15)
            impl.l0(o4)
        }

        val contextChanged = impl.h(context)
        var o5: Any? = impl.P()
        // The factory is created with kind 0, so calling it launches MainActivity with the
        // language extras.
        if (contextChanged || o5 == n_2.a) {
            o5 = AppContextFactory(context, 0)
            impl.l0(o5)
        }

        LanguageUi.LanguageScreen(str, titleResult, null, o4 as (Any?) -> Unit, o5 as (Any?, Any?) -> Any?, title, null, fromSplash, null, impl, 0)
        return Unit
    }
}
