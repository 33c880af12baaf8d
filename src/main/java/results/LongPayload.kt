package results

import app.optimized.BasePayload

/**
 * A loaded value, such as the chosen speed-test server URL.
 */
class LongPayload(data: Any?) : BasePayload(data, null as String?)
