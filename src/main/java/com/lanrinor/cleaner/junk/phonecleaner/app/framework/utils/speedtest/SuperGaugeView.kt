/*
 * Draws an animated gauge made of two circular progress bars, a pointer image and seven scale
 * labels, all inflated from view_gauge. The constructor inflates the layout and builds one shared
 * animator. init must be called next: it finds the child views, writes the scale labels for the
 * chosen mode and starts two intro animations that send their frames to GaugeUpdateListener. Each
 * setProgress call then turns a reading into a gauge position from 0 to 120 and animates the
 * shared animator from wherever it stopped to that position.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.speedtest

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.gauge.GaugeAnimatorListener
import app.gauge.GaugeCallback
import app.gauge.GaugeUpdateListener
import com.dinuscxj.progressbar.CircleProgressBar
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * The only constructor takes just a Context, so this view is created in code rather than declared
 * in XML.
 */
class SuperGaugeView(context: Context) : LinearLayout(context) {

    /**
     * These stay null until init looks them up in the inflated layout.
     */
    var outerCircle: CircleProgressBar? = null
    var innerCircle: CircleProgressBar? = null
    var pointer: ImageView? = null
    var callback: GaugeCallback? = null

    /**
     * Filled by init in label order: index 0 gets the lowest label and index 6 the highest,
     * whatever the view's id is.
     */
    val scaleTextViews = arrayOfNulls<TextView>(7)
    /**
     * Gauge positions of the seven labels, 20 apart, which is the same 0 to 120 range that
     * setProgress maps readings onto.
     */
    val scaleValues = intArrayOf(0,20, 40, 60, 80, 100,120)

    var textColor = Color.parseColor("#1086F2")
    val progressColor = Color.parseColor("#DEF2F5")
    private val lightColor = Color.parseColor("#FFFFFF")
    val darkColor = Color.parseColor("#1E1E1E")
    val accentColor = Color.parseColor("#1086F2")

    /**
     * Shared by every setProgress call; its animated value is the gauge position the pointer was
     * last driven to.
     */
    private val animator: ValueAnimator

    init{
        // The children must be inflated here, before init calls findViewById on them.
        View.inflate(context, R.layout.view_gauge, this)

        // This starts as a single-value animator ending at 121. setProgress replaces its values on
        // each call, and every frame goes to GaugeUpdateListener with index 0.
        animator = ValueAnimator.ofFloat(121f).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(GaugeUpdateListener(this@SuperGaugeView, 0))
            duration = 100L
            repeatCount = 0
            duration = 100L
        }
    }

    /**
     * Must run once after construction. isNegativeMode takes priority over mMode, and an mMode
     * other than 0, 1 or 2 leaves the label texts from the layout unchanged.
     */
    fun init(
        context: Context,
        isNegativeMode: Boolean= false ,
        mMode : Int = 1,
    )
    {

        pointer = findViewById(R.id.pointer_image_view)
        scaleTextViews[0] = findViewById(R.id.scale_1)
        scaleTextViews[1] = findViewById(R.id.scale_0_5)
        scaleTextViews[2] = findViewById(R.id.scale_1_5)
        scaleTextViews[3] = findViewById(R.id.scale_2)
        scaleTextViews[4] = findViewById(R.id.scale_2_5)
        scaleTextViews[5] = findViewById(R.id.scale_3)
        scaleTextViews[6] = findViewById(R.id.scale_4)



        // Negative mode labels the scale from -120 up to 0, in steps of 20.
        if(isNegativeMode){
            scaleTextViews[0]?.text = "-120"
            scaleTextViews[1]?.text = "-100"
            scaleTextViews[2]?.text = "-80"
            scaleTextViews[3]?.text = "-60"
            scaleTextViews[4]?.text = "-40"
            scaleTextViews[5]?.text = "-20"
            scaleTextViews[6]?.text = "0"
        }else{
            when(mMode){
                0->{
                    scaleTextViews[0]?.text = "0"
                    scaleTextViews[1]?.text = "0.5"
                    scaleTextViews[2]?.text = "1"
                    scaleTextViews[3]?.text = "2"
                    scaleTextViews[4]?.text = "3"
                    scaleTextViews[5]?.text = "4"
                    scaleTextViews[6]?.text = "5"
                }
                1->{
                    scaleTextViews[0]?.text = "0"
                    scaleTextViews[1]?.text = "5"
                    scaleTextViews[2]?.text = "15"
                    scaleTextViews[3]?.text = "30"
                    scaleTextViews[4]?.text = "50"
                    scaleTextViews[5]?.text = "80"
                    scaleTextViews[6]?.text = "100"
                }
                2->{
                    scaleTextViews[0]?.text = "0"
                    scaleTextViews[1]?.text = "5k"
                    scaleTextViews[2]?.text = "15k"
                    scaleTextViews[3]?.text = "30k"
                    scaleTextViews[4]?.text = "50k"
                    scaleTextViews[5]?.text = "80k"
                    scaleTextViews[6]?.text = "100k"
                }
            }
        }



        outerCircle = findViewById(R.id.progress_bar_outer)
        innerCircle = findViewById(R.id.progress_bar_inner)

        outerCircle?.apply {
            // Both rings use a max of 165 and start with no progress.
            max = 165
            setDrawBackgroundOutsideProgress(true)
            setProgressBackgroundColor(this@SuperGaugeView.lightColor)
            setProgressStartColor(progressColor)
            setProgressEndColor(progressColor)
            setProgress(0)

        }

        innerCircle?.apply {
            max = 165
            setProgressBackgroundColor(this@SuperGaugeView.lightColor)
            setProgress(0)
        }


        // The pointer starts hidden and the labels start in lightColor, the same color as the ring
        // background.
        pointer?.visibility = View.INVISIBLE

        scaleTextViews.forEach {
            it?.setTextColor(this.lightColor)
        }

        // First intro animation: counts from 0 to 121 over 1200 ms. Its frames go to update index
        // 1 and its lifecycle events go to listener index 0.
        val scaleAnimator = ValueAnimator.ofInt(0, 121)
        scaleAnimator.apply {
            addUpdateListener(GaugeUpdateListener(this@SuperGaugeView, 1))
            addListener(GaugeAnimatorListener(this@SuperGaugeView, 0))
            repeatCount= 0
            duration = 1200L
            start()
        }

        // Second intro animation: its 0 to 7 range matches the seven labels. It starts 1500 ms
        // after launch, which is 300 ms after the first one ends.
        val scaleAnimator2 = ValueAnimator.ofInt(0, 7)
        scaleAnimator2.apply {
            addUpdateListener(GaugeUpdateListener(this@SuperGaugeView, 2))
            addListener(GaugeAnimatorListener(this@SuperGaugeView, 1))
            repeatCount= 0
            duration = 800L
            startDelay=1500L
            start()
        }

    }

    /**
     * When is_map is true, value is already a gauge position and is used as it is. Otherwise mode
     * 0 uses the 0 to 5 breakpoints, and every other mode uses the 0 to 100 breakpoints.
     */
    fun setProgress(value: Float, is_map:Boolean = false, mMode : Int = 1) {
        var target = value
        if (!is_map) {
            // Piecewise mapping of the value onto the gauge scale, 20 units per segment
            when(mMode){
                1 ,2->{
                    // Example in mode 1: a value of 40 falls in the 30 to 50 segment, giving 60 +
                    // 10/20*20 = 70. Values of 80 and above go to the last branch without any cap,
                    // so 100 gives 120 and 110 gives 130.
                    target = when {
                        value >= 0.0 && value < 5.0 -> (value.toDouble() / 5 * 20).toFloat()
                        value >= 5.0 && value < 15.0 -> (20 + (value - 5).toDouble() / 10 * 20).toFloat()
                        value >= 15.0 && value < 30.0 -> (40 + (value - 15).toDouble() / 15 * 20).toFloat()
                        value >= 30.0 && value < 50.0 -> (60 + (value - 30) / 20.0 * 20).toFloat()
                        value >= 50.0 && value < 80.0 -> (80 + (value - 50).toDouble() / 30 * 20).toFloat()
                        else -> (100 + (value - 80).toDouble() / 20 * 20).toFloat()
                    }
                }
                else->{
                    target = when {
                        // Example in mode 0: a value of 2.5 falls in the 2 to 3 segment, giving 60
                        // + 0.5*20 = 70.
                        value >= 0.0 && value < 0.5 -> (value / 0.5 * 20).toFloat()
                        value >= 0.5 && value < 1.0 -> (20 + (value - 0.5) / 0.5 * 20).toFloat()
                        value >= 1.0 && value < 2.0 -> (40 + (value - 1.0) / 1.0 * 20).toFloat()
                        value >= 2.0 && value < 3.0 -> (60 + (value - 2.0) / 1.0 * 20).toFloat()
                        value >= 3.0 && value < 4.0 -> (80 + (value - 3.0) / 1.0 * 20).toFloat()
                        else -> (100 + (value - 4.0) / 1.0 * 20).toFloat()
                    }
                }
            }
        }

        // Cancelling first freezes the animated value at the frame where the animation stopped, so
        // the next move starts from there.
        animator.cancel()

        val current = animator.animatedValue as Float
        // Going up, the range is played forward from the current position to the target.
        if (target > current) {
            animator.setFloatValues(current, target)


            animator.start()
        } else {
            // Going down, the range stays ascending and is played backwards, so the pointer still
            // moves from current to target.
            animator.setFloatValues(target, current)
                    animator.reverse()
        }
    }



    companion object {
        private const val DEFAULT_MODE = 0
    }
}
