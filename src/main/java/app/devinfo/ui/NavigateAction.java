package app.devinfo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.animation2.IntCallback;
import androidx.navigation.NavHostController;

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
                owner.getNavController().navigate("GoDeviceInfo");
                break;
            case 1:
                owner.getNavController().navigate("GoCompressorImageScreen");
                break;
            case 2:
                owner.getNavController().navigate("GoConfigurations");
                break;
            case 3:
                owner.getNavController().navigate("GoCompressPhotoView");
                break;
            case 4:
                owner.getNavController().navigate("GoFeedback");
                break;
            case 5:
                owner.getNavController().navigate("GoPrivacyPolicy");
                break;
            case 6:
                // Unlike the other cases, this calls the controller directly with an options
                // callback instead of going through navigate(route).
                owner.getNavController().navigate("GoConfigurations", new IntCallback(15));
                break;
            case 7:
                owner.getNavController().navigate("GoAppManager");
                break;
            case 8:
                owner.getNavController().navigate("GoNotificationBlocker");
                break;
            case 9:
                owner.getNavController().navigate("GoUsageData");
                break;
            case 10:
                owner.getNavController().navigate("GoWhatsApp");
                break;
            case 11:
                owner.getNavController().navigate("GoWhatsAppDetail");
                break;
            // Index 12 and any unlisted value, including negatives, land here.
            default:
                owner.getNavController().navigate("GoPhotoCompressor");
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
