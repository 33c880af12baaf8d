package app.devinfo.ui;

import app.navigation.AppNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.animation2.IntCallback;

/**
 * [Function0] that performs one navigation action, selected by [caseIndex],
 * through the nav controller of its [NavHolder] and returns [Unit].
 */
public final class NavigateAction implements Function0 {
    public final int caseIndex;
    public final NavHolder owner;

    @Override
    public final Object invoke() {
        // Callers choose the target by index, so renumbering or reordering cases changes where
        // existing actions navigate.
        switch (caseIndex) {
            case 0:
                // navController is read when invoked, not when constructed, so it reflects the
                // owner's controller at that moment.
                AppNavigator.navigate(owner.navController, "GoDeviceInfo");
                break;
            case 1:
                AppNavigator.navigate(owner.navController, "GoCompressorImageScreen");
                break;
            case 2:
                AppNavigator.navigate(owner.navController, "GoConfigurations");
                break;
            case 3:
                AppNavigator.navigate(owner.navController, "GoCompressPhotoView");
                break;
            case 4:
                AppNavigator.navigate(owner.navController, "GoFeedback");
                break;
            case 5:
                AppNavigator.navigate(owner.navController, "GoPrivacyPolicy");
                break;
            case 6:
                // Unlike the other cases, this calls the controller directly with an options
                // callback instead of going through AppNavigator.
                owner.navController.navigate("GoConfigurations", new IntCallback(15));
                break;
            case 7:
                AppNavigator.navigate(owner.navController, "GoAppManager");
                break;
            case 8:
                AppNavigator.navigate(owner.navController, "GoNotificationBlocker");
                break;
            case 9:
                AppNavigator.navigate(owner.navController, "GoUsageData");
                break;
            case 10:
                AppNavigator.navigate(owner.navController, "GoWhatsApp");
                break;
            case 11:
                AppNavigator.navigate(owner.navController, "GoWhatsAppDetail");
                break;
            // Index 12 and any unlisted value, including negatives, land here.
            default:
                AppNavigator.navigate(owner.navController, "GoPhotoCompressor");
                break;
        }
        // Function0 must return a value, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }

    /**
     * Creates a navigation lambda that runs the action at [caseIndex] on [owner].
     *
     * @param owner     the holder whose nav controller is used
     * @param caseIndex selects the navigation action
     */
    public NavigateAction(NavHolder owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
}
