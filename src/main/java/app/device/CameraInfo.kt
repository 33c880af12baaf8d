/*
 * Reads camera sensor and stream data from CameraManager and reduces it to display values.
 * getCameraMegapixels turns the pixel array size of the first two camera ids into rounded
 * megapixel strings. getLargestOutputSize finds the biggest SurfaceTexture output size of the
 * first camera. Both methods return fixed fallback pairs when an exception is caught.
 */
package app.device

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import java.lang.reflect.InvocationTargetException
import kotlin.math.roundToInt

class CameraInfo(val cameraManager: CameraManager) {
     fun getCameraMegapixels(): Pair<String, String> {
        try {
            val cameraIDList = cameraManager.cameraIdList

            val firstCameraCharacteristics = cameraManager.getCameraCharacteristics(cameraIDList[0])
            // Width times height divided by 1024000, then rounded: a 4000x3000 array gives
            // 12000000 / 1024000 ≈ 11.72, so "12".
            val firstCameraMP = (firstCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)!!.width.toFloat() * firstCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)!!.height / 1024000).roundToInt().toString()

            val secondCameraCharacteristics = cameraManager.getCameraCharacteristics(cameraIDList[1])
            val secondCameraMP = (secondCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)!!.width.toFloat() * secondCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)!!.height / 1024000).roundToInt().toString()

            // The first element comes from the second camera id. The second element is the first
            // camera's rounded value plus one, so "12" becomes "13 MP".
            return Pair("$secondCameraMP MP", "${firstCameraMP.toInt() + 1} MP")
        }
        catch (e : Exception) {
            // Reached when there are fewer than two camera ids, when a pixel array size is
            // missing, or on a camera access error.
            return Pair("None", "None")
        }
    }

     fun getLargestOutputSize(): Pair<Double, Size> {
        try {
            val cameraIds = cameraManager.cameraIdList
            if (cameraIds.isEmpty()) return Pair(0.0, Size(0, 0))

            val characteristics = cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[0])

            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            val outputSizes = map.getOutputSizes(SurfaceTexture::class.java)

            if (outputSizes.isEmpty()) return Pair(0.0, Size(0, 0))

            var largestOutputSize = outputSizes[0]

            for (size in outputSizes) {
                val area = size.width * size.height
                val largestArea = largestOutputSize.width * largestOutputSize.height
                // The strict comparison keeps the earliest size among sizes with equal area.
                if (area > largestArea)
                    largestOutputSize = size
            }

            // Calculate the pixel count
            val pixelCount = largestOutputSize.width * largestOutputSize.height

            // Divides by 1e6 here, so 1920x1080 gives 2073600 / 1e6 = 2.0736.
            return Pair(pixelCount / 1e6, largestOutputSize)
        }catch (e: InvocationTargetException){
            return Pair(0.0, Size(0, 0))
        }
        catch (e :Exception){
            return Pair(0.0, Size(0, 0))
        }
    }


}
