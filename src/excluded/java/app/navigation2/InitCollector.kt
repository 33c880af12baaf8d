/*
 * Runs one of two steps on the given SplashViewModel, chosen by kind. Kind 0 wraps
 * monetizationHandler in a CoroutineTask and pairs it with a CollectAction on the host. Any other
 * kind calls n with ConfigKey on host.events. The call suspends, so it needs a coroutine caller.
 */
package app.navigation2

import app.actions.CollectAction
import app.consent.CoroutineTask
import app.events.ConfigKey

internal class InitCollector(
    private val host: SplashViewModel,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val monetization = host.monetizationHandler
                cv.j(
                    cv.h(
                        CoroutineTask(monetization, p1 = null, kind = 10)
                    ),
                    CollectAction(host, null, 25)
                )
            }

            else -> {
                val settings = host.events
                settings.n(ConfigKey)
            }
        }
    }
}
