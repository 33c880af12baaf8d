/*
 * Handles a tap on a home card: invoke logs an analytics event named for the card's CleanerKind
 * ordinal, then either opens the card or first asks for storage access. Ordinals 0, 3 and 4 check
 * the value held in permissionState. When it is not GRANTED, API 30 and above raise the view
 * model's permission dialog flag, older versions launch the storage permission request, and in
 * both cases the kind is stored as the selected card. Ordinals 1, 2 and 5 hand an ActionCallback
 * to the home item placement with the scope state. Any ordinal outside 0 to 5 throws
 * NoWhenBranchMatchedException.
 */
package app.flow;

import android.os.Build;

import app.permission.PermissionState;
import app.permission.PermissionType;
import app.screens.ScreenUtils;
import app.settings.ui.CleanerKind;
import app.ui2.AppLogger;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements Function0 {
    public final AppLogger analytics;
    public final MutableState scope;
    public final MutableState pendingAction;
    public final CleanerKind kind;
    public final ActivityResultLauncher<String> permissionRequester;
    /**
     * Its value is cast to SateHomeScreen on each gated tap, so a value of any other type fails
     * with ClassCastException.
     */
    public final State permissionState;
    /**
     * Receives the kind when a card may open, either directly (ordinals 3 and 4) or through an
     * ActionCallback.
     */
    public final Function1 onGranted;
    public final Function0 onComplete;
    public final HomeViewModel mainController;

    /**
     * The three state arguments map in order to pendingAction, scope and permissionState, which
     * differs from the order the fields are declared in.
     */
    public ClickDispatcher(CleanerKind cleanerKind, AppLogger analytics, HomeViewModel mainController, ActivityResultLauncher<String> permissionRequester, Function1 function1, Function0 function0, MutableState mutableState, MutableState mutableState2, State mutableState3) {
        this.kind = cleanerKind;
        this.analytics = analytics;
        this.mainController = mainController;
        this.permissionRequester = permissionRequester;
        this.onGranted = function1;
        this.onComplete = function0;
        this.pendingAction = mutableState;
        this.scope = mutableState2;
        this.permissionState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind.ordinal()) {
            case 0:
                this.analytics.logEvent("main_junk_btn_clck");
                if (((SateHomeScreen) this.permissionState.getValue()).isPermission() == PermissionState.GRANTED) {
                    // Unlike ordinals 3 and 4, which call onGranted directly, this path goes
                    // through the home item placement with the scope state.
                    ScreenUtils.setPlacementAction(this.scope, "Home_Item_Click", new ActionCallback(this.onGranted, this.kind, 0));
                } else {
                    // Storage access missing: ask for it and remember the chosen card
                    if (Build.VERSION.SDK_INT >= 30) {
                        this.mainController.setShowPermissionDialog(true);
                    } else {
                        this.permissionRequester.launch(PermissionType.STORAGE.getPermissionName());
                    }
                    // Recorded on both SDK paths, after the dialog flag is raised or the request
                    // is launched.
                    this.mainController.setSelectedHomeFeatureCards(this.kind);
                }
                return Unit.INSTANCE;
            case 1:
                this.analytics.logEvent("main_batry_manage_clck");
                // Ordinals 1 and 2 skip the storage check and go through the home item placement.
                ScreenUtils.setPlacementAction(this.scope, "Home_Item_Click", new ActionCallback(this.onGranted, this.kind, 0));
                return Unit.INSTANCE;
            case 2:
                this.analytics.logEvent("main_home_security_clck");
                // ActionCallback branch 1 runs the same call as branch 0, so the branch number
                // here does not change what the callback does.
                ScreenUtils.setPlacementAction(this.scope, "Home_Item_Click", new ActionCallback(this.onGranted, this.kind, 1));
                return Unit.INSTANCE;
            case 3:
                this.analytics.logEvent("main_ai_clean_clck");
                if (((SateHomeScreen) this.permissionState.getValue()).isPermission() == PermissionState.GRANTED) {
                    this.onGranted.invoke(this.kind);
                } else {
                    if (Build.VERSION.SDK_INT >= 30) {
                        this.mainController.setShowPermissionDialog(true);
                    } else {
                        this.permissionRequester.launch(PermissionType.STORAGE.getPermissionName());
                    }
                    this.mainController.setSelectedHomeFeatureCards(this.kind);
                }
                return Unit.INSTANCE;
            case 4:
                this.analytics.logEvent("main_wa_cache_clck");
                if (((SateHomeScreen) this.permissionState.getValue()).isPermission() == PermissionState.GRANTED) {
                    this.onGranted.invoke(this.kind);
                } else {
                    if (Build.VERSION.SDK_INT >= 30) {
                        this.mainController.setShowPermissionDialog(true);
                    } else {
                        this.permissionRequester.launch(PermissionType.STORAGE.getPermissionName());
                    }
                    this.mainController.setSelectedHomeFeatureCards(this.kind);
                }
                return Unit.INSTANCE;
            case 5:
                this.analytics.logEvent("main_app_manager_clck");
                ScreenUtils.setPlacementAction(this.scope, "Home_Item_Click", new ActionCallback(this.onGranted, this.kind, 1));
                return Unit.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
