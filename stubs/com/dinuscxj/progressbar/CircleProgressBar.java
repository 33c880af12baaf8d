// Stand-in for com.dinuscxj.progressbar.CircleProgressBar (dinuscxj circle progress bar, not served
// on Maven Central): a plain view that draws the progress as an arc over a background ring.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    private int max = 100;
    private int progress = 0;
    private boolean drawBackgroundOutsideProgress = false;
    private int backgroundColor = 0xFFDEF2F5;
    private int startColor = 0xFF1086F2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12f);
    }

    public int getMax() { return max; }

    public void setMax(int max) { this.max = max; invalidate(); }

    public int getProgress() { return progress; }

    public void setProgress(int progress) { this.progress = progress; invalidate(); }

    public void setDrawBackgroundOutsideProgress(boolean draw) { drawBackgroundOutsideProgress = draw; invalidate(); }

    public void setProgressBackgroundColor(int color) { backgroundColor = color; invalidate(); }

    public void setProgressStartColor(int color) { startColor = color; invalidate(); }

    /**
     * The end colour is dropped, so the arc is drawn in the start colour alone, with no gradient
     * toward the end colour as the library draws.
     */
    public void setProgressEndColor(int color) { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        float sweep = 360f * progress / Math.max(max, 1);
        if (drawBackgroundOutsideProgress) {
            paint.setColor(backgroundColor);
            canvas.drawArc(box, 135f + sweep, 360f - sweep, false, paint);
        }
        paint.setColor(startColor);
        canvas.drawArc(box, 135f, sweep, false, paint);
    }
}
