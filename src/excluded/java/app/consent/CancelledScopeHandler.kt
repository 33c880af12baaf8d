package app.consent

import java.util.concurrent.CancellationException

/** Completes a queued message whose scope ended before the message was handled. */
val SimpleCallbackContext: (UpdateMessage, Throwable?) -> Unit = { msg, cause ->
    msg.scope.completeWith(
        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete"),
    )
}
