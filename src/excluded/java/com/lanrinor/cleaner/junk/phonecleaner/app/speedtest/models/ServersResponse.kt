/*
 * Holds a speed-test server lookup result: an optional provider plus an optional server list.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app.speedtest.models

import androidx.annotation.Keep

@Keep
data class ServersResponse(
    var provider: STProvider?,
    var servers: List<STServer>?
)
