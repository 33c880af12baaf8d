/*
 * Runnable whose integer type picks one fixed task. Type 0 does nothing, and type 1 calls
 * AFj1sSDK.d(). Type 2 walks the shared list of AndroidComposeView instances and calls
 * AndroidComposeView.m on the roots. Every other type only reads a static field of
 * AlarmManagerSchedulerBroadcastReceiver.
 */
package app.dispatch2;

import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;

import app.lambda2.DebugFlags;

import collection.WeakViewList;

import com.appsflyer.internal.AFj1sSDK;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import kotlin.Unit;

public final class TaskRunner implements Runnable {

    public final int type;

    public TaskRunner(int type) {
        this.type = type;
    }

    private final void noop() {
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                break;
            case 1:
                AFj1sSDK.d();
                break;
            case 2:
                WeakViewList views = AndroidComposeView.N0;
                // The shared list is read while its monitor is held, so its size and content array
                // stay consistent during the loop for writers that lock the same object.
                synchronized (views) {
                    // Below SDK 30, each view's layout-bounds flag is first re-synced from
                    // DebugFlags, and m is called on its root only when that flag changed.
                    if (Build.VERSION.SDK_INT < 30) {
                        int i = views.size;
                        Object[] content = views.content;
                        for (int i2 = 0; i2 < i; i2++) {
                            AndroidComposeView androidComposeView = (AndroidComposeView) content[i2];
                            boolean showLayoutBounds = androidComposeView.getShowLayoutBounds();
                            Class cls = AndroidComposeView.K0;
                            androidComposeView.setShowLayoutBounds(DebugFlags.isShowingLayoutBounds());
                            if (showLayoutBounds != androidComposeView.getShowLayoutBounds()) {
                                AndroidComposeView.m(androidComposeView.getRoot());
                            }
                        }
                    } else {
                        // On SDK 30 and above, m is called on every view's root with no flag
                        // check.
                        int i3 = views.size;
                        Object[] content2 = views.content;
                        for (int i4 = 0; i4 < i3; i4++) {
                            AndroidComposeView.m(((AndroidComposeView) content2[i4]).getRoot());
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                break;
            default:
                int i5 = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
        }
    }
}
