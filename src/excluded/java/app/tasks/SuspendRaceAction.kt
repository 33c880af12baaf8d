/*
 * Turns pointer input into a press, long press or double tap, with a press scope kept in step
 * through reset, release and cancel calls. It consumes the first down, resets the press scope and
 * runs startMode unless it is noPressGesture. When onProgress is set, a long press calls it and
 * ends the gesture. Otherwise a lift waits for a second down within the double-tap timeout.
 * onSuccess gets the second lift's position, and each path that does not finish as a double tap
 * reports the first lift through onError.
 */
package app.tasks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SuspendRaceAction(
    val scope: CoroutineScope,
    val startMode: suspend PressScope.(Offset) -> Unit,
    val onProgress: ((Offset) -> Unit)?,
    val onSuccess: ((Offset) -> Unit)?,
    val onError: ((Offset) -> Unit)?,
    val parentJob: PressScope,
) : suspend (AwaitPointerEventScope) -> Unit {

    /**
     * Ends after one gesture, so the caller must invoke it again for each new gesture.
     */
    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        val down = pointerScope.awaitFirstDown()
        down.consume()
        // UNDISPATCHED runs reset at once, up to its first suspension, before any startMode call
        // below is launched.
        val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) { parentJob.reset() }
        if (startMode !== noPressGesture) {
            start(scope, resetJob) { startMode(parentJob, down.position) }
        }

        // up is the lift that ends the first press. It is null when the press was cancelled or the
        // long-press wait failed.
        val up: PointerInputChange? = if (onProgress != null) {
            when (val outcome = pointerScope.waitForLongPress(PointerEventPass.Main)) {
                // A completed long press consumes events until the finger lifts, releases the
                // scope and returns, so no tap or double tap follows it.
                Success -> {
                    onProgress.invoke(down.position)
                    pointerScope.consumeUntilUp()
                    start(scope, resetJob) { parentJob.release() }
                    return
                }
                is Cancelled -> outcome.change
                is Failed -> null
            }
        } else {
            pointerScope.waitForUpOrCancellation(PointerEventPass.Main)
        }

        // releaseJob is kept so the second press can wait for it before it resets.
        val releaseJob = if (up == null) {
            start(scope, resetJob) { parentJob.cancel() }
        } else {
            up.consume()
            start(scope, resetJob) { parentJob.release() }
        }
        if (up == null) {
            return
        }
        // Without onSuccess there is no double-tap wait, so a single tap is reported at once
        // through onError.
        if (onSuccess == null) {
            onError?.invoke(up.position)
            return
        }

        // Wait for a second press within the double-tap timeout.
        val secondDown = pointerScope.withTimeoutOrNull(pointerScope.viewConfiguration.doubleTapTimeoutMillis) {
            awaitSecondDown(up)
        }
        // A timeout ends the gesture as a single tap at the first lift's position.
        if (secondDown == null) {
            onError?.invoke(up.position)
            return
        }

        // Joining releaseJob first keeps the second reset from running before the first release
        // has finished.
        val secondResetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            releaseJob.join()
            parentJob.reset()
        }
        if (startMode !== noPressGesture) {
            start(scope, secondResetJob) { startMode(parentJob, secondDown.position) }
        }

        val secondUp: PointerInputChange? = if (onProgress != null) {
            when (val outcome = pointerScope.waitForLongPress(PointerEventPass.Main)) {
                Success -> {
                    onProgress.invoke(secondDown.position)
                    pointerScope.consumeUntilUp()
                    start(scope, secondResetJob) { parentJob.release() }
                    return
                }
                is Cancelled -> outcome.change
                is Failed -> null
            }
        } else {
            pointerScope.waitForUpOrCancellation(PointerEventPass.Main)
        }

        if (secondUp != null) {
            secondUp.consume()
            start(scope, secondResetJob) { parentJob.release() }
            onSuccess.invoke(secondUp.position)
        } else {
            start(scope, secondResetJob) { parentJob.cancel() }
            // A cancelled second press reports the first lift's position, not the second down's.
            onError?.invoke(up.position)
        }
    }
}
