/*
 * Models an immutable HTTP response holding its request, status, headers, TLS handshake, optional
 * body, timing and exchange, plus the linked network, cache and prior responses. newBuilder hands
 * every field to a ResponseBuilder so that an altered copy can be built, and close passes closing
 * on to the body.
 */
package app.net

import app.dispatch.Exchange
import java.io.Closeable

/**
 * An HTTP response.
 */
class HttpResponse2 internal constructor(
    val request: Request,
    val protocol: Protocol,
    val message: String,
    val code: Int,
    val handshake: Handshake?,
    val headers: Headers,
    private val body: HttpBody?,
    private val networkResponse: HttpResponse2?,
    private val cacheResponse: HttpResponse2?,
    private val priorResponse: HttpResponse2?,
    val sentRequestAtMillis: Long,
    val receivedResponseAtMillis: Long,
    val exchange: Exchange?
) : Closeable {
  var cacheControl: Connection? = null

  fun newBuilder(): ResponseBuilder {
    val builder = ResponseBuilder()
    builder.request = request
    builder.protocol = protocol
    builder.code = code
    builder.message = message
    builder.handshake = handshake
    builder.headers = headers.newBuilder()
    builder.body = body
    builder.networkResponse = networkResponse
    builder.cacheResponse = cacheResponse
    builder.priorResponse = priorResponse
    builder.sentRequestAtMillis = sentRequestAtMillis
    builder.receivedResponseAtMillis = receivedResponseAtMillis
    builder.exchange = exchange
    return builder
  }

  fun networkResponse(): HttpResponse2? = networkResponse

  fun cacheResponse(): HttpResponse2? = cacheResponse

  fun body(): HttpBody? = body

  fun priorResponse(): HttpResponse2? = priorResponse

  override fun close() {
    // With no body this throws IllegalStateException with the given message; otherwise it closes
    // the body.
    checkNotNull(body) { "response is not eligible for a body and must not be closed" }.close()
  }

  /**
   * Only protocol, code, message and request URL are shown; headers and body are left out.
   */
  override fun toString(): String =
      "Response{protocol=$protocol, code=$code, message=$message, url=${request.url}}"

  companion object {
    /**
     * Returns the value of the response header with the specified `name`, or null if
     * there is no such header in the response.
     */
    @JvmStatic
    fun header(name: String, response: HttpResponse2): String? =
        response.headers.get(name)
  }
}
