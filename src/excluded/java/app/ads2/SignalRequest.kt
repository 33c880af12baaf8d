/*
 * Request passing null to BaseRequest, with a fixed signal type and empty signals.
 */
package app.ads2

import app.ads.BaseRequest

class SignalRequest : BaseRequest(null) {

    val signalType = "requester_type_6"

    val signals: List<Any> = emptyList()

    override fun asRequest(): BaseRequest = this
}
