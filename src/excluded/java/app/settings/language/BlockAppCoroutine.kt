/*
 * Runs one of two suspend actions, chosen by mode. Mode 0 reports a pending event to
 * MonetizationInstall, picking the event name from the remote config's secondStep result. Mode 1
 * sets the blocked flag of one app in the sync controller's offer list, publishes the list as a
 * new IntPayload, then adds or removes the package in the block list.
 */
package app.settings.language

import android.util.Log
import notification.blocker.NotificationBlockerViewModel
import app.ui2.RemoteConfigGate
import kotlinx.coroutines.CoroutineScope
import model.AppItem
import model.OfferResult
import app.ads.timer.MonetizationInstall
import app.optimized.BasePayload
import app.optimized.IntPayload

class BlockAppCoroutine private constructor(
    val mode: Int,
    val state: Any,
    val payload: Any,
    val enable: Boolean
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: NotificationBlockerViewModel, packageName: String, enable: Boolean) :
        this(1, viewModel, packageName, enable)

    constructor(enable: Boolean, config: RemoteConfigGate, listener: MonetizationInstall) :
        this(0, config, listener, enable)

    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 with enable false reports nothing.
        if (mode == 0) {
            if (enable) {
                val listener = payload as MonetizationInstall
                val config = state as RemoteConfigGate
                if (config.secondStep.invoke() as Boolean) {
                    listener.report("BP_ONBOARDING_PENDING")
                } else {
                    listener.report("PB_HOME_PENDING")
                }
            }
            return
        }

        val viewModel = state as NotificationBlockerViewModel
        val syncController = viewModel.syncController
        val packageName = payload as String
        val blockList = syncController.blockList
        // Returns without any change when the apps payload has no data; the payload must be a
        // BasePayload holding an OfferResult, or the casts throw.
        val offerpayload = ((syncController.apps.value as BasePayload<*>).data ?: return) as OfferResult
        val updatedOffers = offerpayload.items.toMutableList()

        Log.d("bbbbbb", "blockApp: $enable package = : $packageName")
        // For items [a, b, c] and packageName b, index is 1, so b is replaced by a withBlocked
        // copy and added to or removed from blockList. An unknown package gives -1 and changes
        // nothing.
        val index = offerpayload.items.indexOfFirst { it.packageName == packageName }
        if (index != -1) {
            updatedOffers[index] = AppItem.withBlocked(updatedOffers[index], enable)

            val _appPayload = syncController._apps
            // Retries until compareAndSet succeeds with the value read on that pass; the new
            // payload is built from the offer list read before the loop, not from current.
            while (true) {
                val current = _appPayload.value
                val updated = IntPayload(OfferResult.withItems(offerpayload, updatedOffers), 2)

                if (_appPayload.compareAndSet(current, updated)) break
            }

            // blockList is updated only after the new payload is published, and only when the
            // package was found.
            if (enable) {
                blockList.add(packageName)
            } else {
                blockList.remove(packageName)
            }
        }
    }
}
