/*
 * Asks for storage access in one of two ways, depending on the Android version. On API 30 and
 * above it marks the ads SDK's app-open gate as blocked, sets unblock-on-resume, and launches a
 * coroutine that runs runPermissionDelayAction with the context, onGranted and settingsLauncher.
 * Below API 30 it asks for the storage runtime permission through launcher. The four kinds differ
 * only in the int passed to the helper: 2, 3 and 4 for kinds 0, 1 and 2, and 5 for any other kind.
 */
package app.photo.compressor;

import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import app.permission2.PermissionDelayActionKt;

import app.permission.PermissionType;

import androidx.activity.result.ActivityResultLauncher;

import app.sdk.AdsSdk;

public final class StoragePermissionRequest implements Function0 {

    /**
     * Chooses only the int handed to runPermissionDelayAction; nothing else in the flow depends on
     * it.
     */
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Used only below API 30, with the permission name from PermissionType.STORAGE.
     */
    public final ActivityResultLauncher launcher;
    public final Context context;
    /**
     * Passed only to the coroutine helper; the pre-30 path here never calls it, so any result
     * there goes to launcher's own callback.
     */
    public final Function0 onGranted;
    /**
     * Passed only to the coroutine helper, never launched directly here.
     */
    public final ActivityResultLauncher settingsLauncher;

    /**
     * kind is the last parameter, but it is assigned first.
     */
    public StoragePermissionRequest(CoroutineScope var1, ActivityResultLauncher var2, Context var3, Function0 var4, ActivityResultLauncher var5, int var6) {
        this.kind = var6;
        this.scope = var1;
        this.launcher = var2;
        this.context = var3;
        this.onGranted = var4;
        this.settingsLauncher = var5;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // API 30 is Android 11; from this level on the request goes through the helper
                // instead of the permission launcher.
                if (Build.VERSION.SDK_INT >= 30) {
                    // The gate is blocked and unblock-on-resume is set before the coroutine
                    // starts, so both are in place when the helper runs.
                    AdsSdk.INSTANCE.getAppOpenGate().getBlocked().setValue(true);
                    AdsSdk.INSTANCE.setUnblockOnResume(true);
                    // The lambda ignores its scope argument and forwards only the continuation;
                    // kind 0 passes 2.
                    kotlin.jvm.functions.Function2 action = (scope, continuation) -> PermissionDelayActionKt.runPermissionDelayAction(this.context, this.onGranted, this.settingsLauncher, 2, (kotlin.coroutines.Continuation) continuation);
                    // With an empty context the job takes the dispatcher from the captured scope,
                    // and invoke returns without waiting for it.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                } else {
                    String permission = PermissionType.STORAGE.getPermissionName();
                    // Starts the system permission request; the outcome arrives in the callback
                    // registered with launcher, not here.
                    this.launcher.launch(permission);
                }
                return Unit.INSTANCE;
            case 1:
                if (Build.VERSION.SDK_INT >= 30) {
                    AdsSdk.INSTANCE.getAppOpenGate().getBlocked().setValue(true);
                    AdsSdk.INSTANCE.setUnblockOnResume(true);
                    // Same as kind 0, except that kind 1 passes 3.
                    kotlin.jvm.functions.Function2 action = (scope, continuation) -> PermissionDelayActionKt.runPermissionDelayAction(this.context, this.onGranted, this.settingsLauncher, 3, (kotlin.coroutines.Continuation) continuation);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                } else {
                    String permission = PermissionType.STORAGE.getPermissionName();
                    this.launcher.launch(permission);
                }
                return Unit.INSTANCE;
            case 2:
                if (Build.VERSION.SDK_INT >= 30) {
                    AdsSdk.INSTANCE.getAppOpenGate().getBlocked().setValue(true);
                    AdsSdk.INSTANCE.setUnblockOnResume(true);
                    // Same as kind 0, except that kind 2 passes 4.
                    kotlin.jvm.functions.Function2 action = (scope, continuation) -> PermissionDelayActionKt.runPermissionDelayAction(this.context, this.onGranted, this.settingsLauncher, 4, (kotlin.coroutines.Continuation) continuation);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                } else {
                    String permission = PermissionType.STORAGE.getPermissionName();
                    this.launcher.launch(permission);
                }
                return Unit.INSTANCE;
            default:
                // Covers kind 3 and any other value, which pass 5.
                if (Build.VERSION.SDK_INT >= 30) {
                    AdsSdk.INSTANCE.getAppOpenGate().getBlocked().setValue(true);
                    AdsSdk.INSTANCE.setUnblockOnResume(true);
                    kotlin.jvm.functions.Function2 action = (scope, continuation) -> PermissionDelayActionKt.runPermissionDelayAction(this.context, this.onGranted, this.settingsLauncher, 5, (kotlin.coroutines.Continuation) continuation);
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                } else {
                    String permission = PermissionType.STORAGE.getPermissionName();
                    this.launcher.launch(permission);
                }
                return Unit.INSTANCE;
        }
    }
}
