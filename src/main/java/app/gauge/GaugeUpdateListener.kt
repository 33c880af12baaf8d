/*
 * Drives a speed gauge's pointer, progress bars and scale labels from animator frames. Each frame
 * reads the animator's current value, so the animator's value type must match the mode: Float for
 * mode 0, Int for every other mode.
 */
package app.gauge

import android.animation.ValueAnimator
import android.view.View

import com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.speedtest.SuperGaugeView

// Mode 0 moves the pointer and both bars, mode 1 only the outer bar, any other mode lights the scale labels one by one
class GaugeUpdateListener(val gauge: SuperGaugeView, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // Values above 120 are clamped so the pointer, bars and labels stop at the top of
                // the scale.
                var value = animation.animatedValue as Float
                val labels = gauge.scaleTextViews

                if (value > 120f)
                    value = 120f


                // 120 maps to 263 degrees of pointer rotation
                gauge.pointer?.rotation = (value * 2.19166667).toFloat()
                // Both bars take the truncated value, e.g. 57.8 becomes progress 57.
                gauge.outerCircle?.progress = value.toInt()
                gauge.innerCircle?.progress = value.toInt()
                for (i in 0..6) {
                    // A label lights only once the value strictly passes its scale value and stays
                    // dark at exactly that value; indices 0 to 6 cover seven labels.
                    if (gauge.scaleValues[i] < value) {
                        labels[i]?.setTextColor(gauge.textColor)
                    } else {
                        labels[i]?.setTextColor(gauge.darkColor)
                    }
                }
            }

            1 -> {

                val value = animation.animatedValue as Int

                                    gauge.outerCircle?.progress = value

            }

            else -> {
                // Here the value is a label index: 0 to 6 lights that label and any step above 0
                // dims the one before, e.g. 3 lights label 3 and dims label 2.
                val value = animation.animatedValue as Int

                if (value >= 0 && value < 7) {
                    gauge.scaleTextViews[value]?.setTextColor(gauge.textColor)
                }
                if (value > 0) {
                    gauge.scaleTextViews[value - 1]?.setTextColor(gauge.darkColor)
                }
                // At 7, past the last label, only label 6 is dimmed, the pointer appears at zero
                // rotation and the outer bar resets to progress 0 in the accent color.
                if (value == 7) {
                    val img = gauge.pointer
                    val color = gauge.accentColor
                    img?.visibility = View.VISIBLE
                    img?.rotation = 0f

                    val progressBar = gauge.outerCircle
                    progressBar?.setDrawBackgroundOutsideProgress(true)
                    progressBar?.setProgressBackgroundColor(gauge.progressColor)
                    progressBar?.setProgressStartColor(color)
                    progressBar?.setProgressEndColor(color)
                    progressBar?.progress = 0
                }
            }
        }

    }
}
