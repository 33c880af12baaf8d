/*
 * Injectable wrapper exposing an ImageCompressor instance through its public property.
 */
package app.repository.holder

import app.coroutine3.ImageCompressor
import javax.inject.Inject

class CompressImageHolder @Inject constructor(val compressImageRepository: ImageCompressor)
