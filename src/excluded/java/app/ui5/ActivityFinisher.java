/*
 * Wraps a TransparentPermissionActivity as a no-argument Kotlin callback that finishes that
 * activity and returns Unit.
 */
package app.ui5;

import android.app.Activity;

import com.lanrinor.cleaner.junk.phonecleaner.app.TransparentPermissionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinisher implements Function0 {
    public final TransparentPermissionActivity activity;
    /**
     * Picks a branch in invoke; both branches finish the same activity.
     */
    public final int kind;

    public ActivityFinisher(TransparentPermissionActivity transparentPermissionActivity, int kind) {
        this.kind = kind;
        this.activity = transparentPermissionActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Held as a plain Activity, since only finish() is called on it.
        Activity activity = this.activity;
        // every variant just closes the activity
        switch (kind) {
            case 0: {
                int marker = TransparentPermissionActivity.classMarker;
                // Unit is returned after finish(), so callers typed for Function0 get a Kotlin
                // Unit result.
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                int marker = TransparentPermissionActivity.classMarker;
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
