/*
 * Groups unrelated helpers: creating and starting an Android MediaCodec, a clock reading, an
 * int-to-kn_2 mapping, a single-thread executor wrapper, trimming long stack traces and building
 * an f0_2 from packed float pairs. On the codec path, b calls createCodec, then configure, then
 * start, each inside its own Trace section, and wraps the started codec in q_2. The methods share
 * no state.
 */
package app.analytics4;

import ads_mobile_sdk.kn_2;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;

import androidx.appcompat.widget.a0_2;

import app.core.o6_2;

import fw.b1_2;

import h6.j;
import h6.k_2;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

import oc.b_2;
import t9.q_2;
import vc.a_2;

import z1.f0_2;

public final class MediaCodecFactory implements o6_2, ch.a_2, j, b_2, a_2 {
    public static MediaCodec createCodec(a0_2 config) throws IOException {
        // The codec name comes from config.a_4 cast to h6.m_2, and the same name labels the trace
        // section so creation shows up per codec in a system trace.
        String a = ((h6.m_2) config.a_4).a;
        Trace.beginSection("createCodec:" + a);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(a);
        Trace.endSection();
        return mediaCodec;
    }

    @Override
    public long a() {
        // elapsedRealtime counts milliseconds since boot, including deep sleep, so wall-clock
        // changes do not move it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Object a(int i) {
        // 0 maps to UNKNOWN and 1 to COLLECTED_BIDDING_SIGNAL; any other value gives null in the
        // switch and then UNKNOWN at the return, so the result is never null.
        kn_2 signalFormat = switch (i) {
            case 0 -> kn_2.UNKNOWN;
            case 1 -> kn_2.COLLECTED_BIDDING_SIGNAL;
            default -> null;
        };
        return signalFormat != null ? signalFormat : kn_2.UNKNOWN;
    }

    @Override
    public k_2 b(a0_2 config) throws IOException {
        int flags;
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(config);
            Trace.beginSection("configureCodec");
            // Flags stay 0 whenever an output Surface is given; 8 is used only with no surface,
            // the h flag of config.a_4 set, and API 35 or newer.
            if (config.d != null) {
                flags = 0;
            } else if (((h6.m_2) config.a_4).h && Build.VERSION.SDK_INT >= 35) {
                flags = 8;
            } else {
                flags = 0;
            }
            // configure has to come before start; the casts pass null through unchanged, and
            // MediaCodec accepts a null Surface or MediaCrypto.
            mediaCodec.configure((MediaFormat) config.b, (Surface) config.d, (MediaCrypto) config.e, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new q_2(mediaCodec, (t9.m_2) config.f);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public Object get() {
        // Each call makes a new single-thread executor, so callers never share its thread.
        return new b1_2(Executors.newSingleThreadExecutor(), 1);
    }

    @Override
    public StackTraceElement[] l(StackTraceElement[] stackTraceElementArr) {
        // Traces of up to 1024 frames come back as the same array. A 3000-frame trace yields
        // frames 0 to 511 followed by frames 2488 to 2999.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        // Keep the first and last 512 frames
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, stackTraceElementArr2, 512, 512);
        return stackTraceElementArr2;
    }

    public static f0_2 createRange(List colors) {
        // Packed offsets: start (0, 0), end (0, +Infinity)
        long pack = (long) Float.floatToRawIntBits(0.0f);
        // The first float goes in the high 32 bits; masking the second with 0xFFFFFFFFL keeps its
        // sign extension from overwriting them.
        return new f0_2(colors, (pack << 32) | ((long) Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL),
                (pack << 32) | ((long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xFFFFFFFFL));
    }
}
