/*
 * Static wrappers around newer Android APIs, so that callers can reach them from one class after
 * checking the platform level; these methods are missing on older releases.
 */
package app.core;

import android.app.job.JobInfo;
import android.media.LoudnessCodecController;
import android.text.StaticLayout;

import app.audio.LoudnessListener;
import app.util3.DirectExecutor;

public abstract class PlatformApiCompat
{
    /**
     * Loudness callbacks are delivered to the listener through DirectExecutor.INSTANCE.
     */
    public static LoudnessCodecController createLoudnessController(int sessionId, LoudnessListener listener)
    {
        return LoudnessCodecController.create(sessionId, DirectExecutor.INSTANCE, listener);
    }

    public static void setTraceTag(JobInfo.Builder builder, String tag)
    {
        builder.setTraceTag(tag);
    }

    /**
     * Always passes false, so the layout does not use glyph bounds when measuring width.
     */
    public static void disableBoundsForWidth(StaticLayout.Builder builder)
    {
        builder.setUseBoundsForWidth(false);
    }
}
