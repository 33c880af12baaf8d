package app.photo.compressor;

import android.content.Context;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zu.CoroutineBuilders;
import zu.CoroutineScope;

import app.permission2.PermissionDelayAction;

import dm.PermissionType;

import e.PermissionRequester;

import wt.AdsSdk;

/**
 * Starts a storage permission request. The route depends on the platform level; kind only changes
 * the final PermissionDelayAction argument, 2 to 5.
 */
public final class StoragePermissionRequest implements Function0 {

    public final int kind;
    public final CoroutineScope scope;
    /**
     * Used only below API 30.
     */
    public final PermissionRequester launcher;
    public final Context context;
    /**
     * onGranted and settingsLauncher are used only on API 30 and above.
     */
    public final Function0 onGranted;
    public final PermissionRequester settingsLauncher;

    public StoragePermissionRequest(CoroutineScope var1, PermissionRequester var2, Context var3, Function0 var4, PermissionRequester var5, int var6) {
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
                // API 30 and above take a separate path through PermissionDelayAction, launched in
                // scope, instead of requesting the STORAGE permission string directly.
                if (Build.VERSION.SDK_INT >= 30) {
                    AdsSdk.a();
                    PermissionDelayAction action = new PermissionDelayAction(this.context, this.onGranted, this.settingsLauncher, null, 2);
                    // Runs in the supplied scope, so this work ends when that scope is cancelled.
                    CoroutineBuilders.v(this.scope, null, null, action, 3);
                } else {
                    // Below API 30, the request is a plain launch with the STORAGE permission
                    // string.
                    String permission = PermissionType.STORAGE.a;
                    this.launcher.a(permission);
                }
                return Unit.INSTANCE;
            case 1:
                if (Build.VERSION.SDK_INT >= 30) {
                    AdsSdk.a();
                    PermissionDelayAction action = new PermissionDelayAction(this.context, this.onGranted, this.settingsLauncher, null, 3);
                    CoroutineBuilders.v(this.scope, null, null, action, 3);
                } else {
                    String permission = PermissionType.STORAGE.a;
                    this.launcher.a(permission);
                }
                return Unit.INSTANCE;
            case 2:
                if (Build.VERSION.SDK_INT >= 30) {
                    AdsSdk.a();
                    PermissionDelayAction action = new PermissionDelayAction(this.context, this.onGranted, this.settingsLauncher, null, 4);
                    CoroutineBuilders.v(this.scope, null, null, action, 3);
                } else {
                    String permission = PermissionType.STORAGE.a;
                    this.launcher.a(permission);
                }
                return Unit.INSTANCE;
            default:
                if (Build.VERSION.SDK_INT >= 30) {
                    AdsSdk.a();
                    PermissionDelayAction action = new PermissionDelayAction(this.context, this.onGranted, this.settingsLauncher, null, 5);
                    CoroutineBuilders.v(this.scope, null, null, action, 3);
                } else {
                    String permission = PermissionType.STORAGE.a;
                    this.launcher.a(permission);
                }
                return Unit.INSTANCE;
        }
    }
}
