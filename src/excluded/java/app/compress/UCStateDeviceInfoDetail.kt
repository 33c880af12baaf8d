package app.compress

import app.image.ImageList
import app.optimized.EmptyTextElement

/**
 * Starts empty until loadDeviceInfo fills it.
 */
data class UCStateDeviceInfoDetail(val deviceInfoDetailList: ImageList = EmptyTextElement())
