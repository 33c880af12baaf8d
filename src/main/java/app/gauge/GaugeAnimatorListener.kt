/*
 * Forwards animator lifecycle events to the gauge's callback: mode 0 reports only the start, any
 * other mode reports only the end, and repeat and cancel are ignored.
 */
package app.gauge

import android.animation.Animator

import com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.speedtest.SuperGaugeView

class GaugeAnimatorListener(val gauge: SuperGaugeView, val mode: Int) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    /**
     * A cancelled animator still reaches onAnimationEnd, so non-zero modes call onEnd after a
     * cancel too.
     */
    override fun onAnimationEnd(animation: Animator) {

        when (mode) {
            0 -> {

            }

            else -> {
                gauge.callback?.onEnd()
            }
        }


    }

    override fun onAnimationStart(animation: Animator) {

        when (mode) {
            0 -> {
                gauge.callback?.onStart()
            }

            else -> {

            }
        }

    }
}
