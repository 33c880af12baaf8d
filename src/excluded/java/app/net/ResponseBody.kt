/*
 * Response body over a byte source whose content type is held either already parsed or as a raw
 * string. The raw string is parsed again on each contentType call.
 */
package app.net

import aw.d0_2
import aw.j
import mediatype.MediaTypeParser

class RealResponseBody : HttpBody {
  /** 0: [payload] is a [MediaType]; 1: [payload] is the unparsed content type string. */
  private val kind: Int
  private val payload: Any?
  private val contentLength: Long
  private val source: j

  constructor(contentTypeString: String?, contentLength: Long, source: d0_2) : super() {
    kind = 1
    payload = contentTypeString
    this.contentLength = contentLength
    this.source = source
  }

  constructor(contentType: MediaType?, contentLength: Long, source: j) : super() {
    kind = 0
    payload = contentType
    this.contentLength = contentLength
    this.source = source
  }

  override fun contentType(): MediaType? = when (kind) {
    0 -> payload as MediaType?
    else -> {
      val contentType: String? = payload as String?
      contentType?.let {
        try {
          MediaTypeParser.parse(it)
        } catch (e: IllegalArgumentException) {
          null
        }
      }
    }
  }

  override fun contentLength() = contentLength

  override fun source() = source
}
