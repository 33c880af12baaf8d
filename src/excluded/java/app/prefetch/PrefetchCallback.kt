/*
 * Adapts the boundary prefetch callback to a PrefetchListener, turning raw failure codes into
 * androidx.webkit exception types.
 */
package app.prefetch

import androidx.webkit.PrefetchException
import androidx.webkit.PrefetchNetworkException
import app.listeners.PrefetchListener
import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface

/** Forwards boundary prefetch results to a [PrefetchListener]. */
class PrefetchCallback(val delegate: PrefetchListener) : PrefetchOperationCallbackBoundaryInterface {

  override fun onSuccess() {
    this.delegate.onSuccess()
  }

  override fun onFailure(errorCode: Int, message: String, httpStatusCode: Int) {
    // Error code 1 marks a network failure
    if (errorCode == 1) {
      delegate.onFailure(PrefetchNetworkException(message))
    } else {
      // Every other code, including zero or negative ones, becomes a plain PrefetchException that
      // carries only the message.
      delegate.onFailure(PrefetchException(message))
    }
  }
}
