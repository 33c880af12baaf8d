/*
 * Adapts six screen-rendering calls to one two-argument composable callback and picks the call by
 * the kind stored at construction. Constructors fill up to eight untyped slots, arg0 to arg7, in a
 * layout that is specific to each kind. invoke later casts those slots back and forwards them,
 * with the composer, to the matching screen function. The layout a constructor writes must match
 * the casts in the matching case, or invoke fails with ClassCastException. The changed argument of
 * invoke is never read, because each case derives its own flags from a constant.
 */
package app.chart2;

import app.ads.timer.MonetizationInstall;
import app.dispatch5.DeferredAction;
import app.devinfo.ui.NavigateAction;
import app.flow.HomeViewModel;
import app.homecontent.HomeContent;
import app.homeui.HomeScreenKt;
import app.imagepreview.ImagePreviewViewModel;
import app.items.WhatsAppCleanerKt;
import app.items.WhatsAppCleanerViewModel;
import app.mediastore.MediaStoreScreenKt;
import app.navigation.NavigationState;
import app.navigation2.SplashViewModel;
import app.optimized.BasePayload;
import app.permission.ConsumeAppType;
import app.photo.compressor.PhotoCompressorViewModel;
import app.remoteconfig2.RemoteConfigHolder;
import app.runtime.ChangeFlags;
import app.runtime.StateCell;
import app.runtime.UiComposer;
import app.schedule.RepeatInterval;
import app.splash.SplashScreenKt;
import app.ui2.NetworkChecker;
import app.ui2.RemoteConfigGate;
import app.util.AppUtils;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 home content, 1 media hub, 2 home screen, 3 media store, 4
     * splash, and any other value the cleaner screen.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * The only slot typed as a Function0, and it is forwarded by every case. Case 1 reads it as a
     * NavigateAction, while the other cases pass it on as a callback.
     */
    public final Function0 arg3;
    public final Function arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;

    /**
     * General constructor for the kinds that have no dedicated constructor (0, 1, and anything
     * outside 2 to 4). It puts each argument in the slot with the same number. The flags argument
     * is accepted but not stored, here and in the three other constructors.
     */
    public ScreenContentLambda(Object arg0, Object arg1, Object arg2, Function0 arg3, Function arg4, Function arg5,
            Object arg6, Object arg7, int flags, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
    }

    /**
     * Builds kind 4. The view model goes to arg5, the config gate to arg6, the first action to
     * arg3, the second action to arg4 and the install object to arg7, matching the slots case 4
     * casts back.
     */
    public ScreenContentLambda(String text, StateCell state1, StateCell state2, SplashViewModel viewModel,
            RemoteConfigGate configGate, Function0 action1, Function0 action2, MonetizationInstall install, int flags) {
        kind = 4;
        this.arg0 = text;
        this.arg1 = state1;
        this.arg2 = state2;
        this.arg5 = viewModel;
        this.arg6 = configGate;
        arg3 = action1;
        this.arg4 = action2;
        this.arg7 = install;
    }

    /**
     * Builds kind 3. The navigate action goes to arg4 and the Function1 to arg5, so this layout
     * differs from kind 1, where arg3 holds the navigate action and arg4 and arg5 hold two
     * Function1 callbacks.
     */
    public ScreenContentLambda(String text, StateCell state1, StateCell state2, NavigateAction navigateAction,
            Function1 onSelect, Function0 action1, DeferredAction deferredAction, PhotoCompressorViewModel viewModel,
            int flags) {
        kind = 3;
        this.arg0 = text;
        this.arg1 = state1;
        this.arg2 = state2;
        this.arg4 = navigateAction;
        this.arg5 = onSelect;
        arg3 = action1;
        this.arg6 = deferredAction;
        this.arg7 = viewModel;
    }

    /**
     * Builds kind 2. onNavigate goes to arg0, the view model to arg1, the navigation state to
     * arg2, the four actions to arg3 through arg6 and the network checker to arg7.
     */
    public ScreenContentLambda(Function1 onNavigate, Function0 action1, Function0 action2, Function0 action3,
            Function0 action4, HomeViewModel viewModel, NavigationState navigationState, NetworkChecker networkChecker,
            int flags) {
        kind = 2;
        this.arg0 = onNavigate;
        arg3 = action1;
        this.arg4 = action2;
        this.arg5 = action3;
        this.arg6 = action4;
        this.arg1 = viewModel;
        this.arg2 = navigationState;
        this.arg7 = networkChecker;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    RepeatInterval interval = (RepeatInterval) this.arg0;
                    ConsumeAppType type = (ConsumeAppType) this.arg1;
                    BasePayload payload = (BasePayload) this.arg2;
                    Function0 action2 = (Function0) this.arg4;
                    Function0 action3 = (Function0) this.arg5;
                    Function0 action4 = (Function0) this.arg6;
                    Function0 action5 = (Function0) this.arg7;
                    UiComposer uiComposer = (UiComposer) composer;
                    // Kind 0 is the only branch that passes 513 to ChangeFlags.update; every other
                    // case passes 1.
                    int flags = ChangeFlags.update(513);
                    // arg3 is the first callback the home content receives, followed by the four
                    // Function0 slots arg4 to arg7 in order.
                    HomeContent.render(interval, type, payload, arg3, action2, action3, action4, action5, uiComposer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String text = (String) this.arg0;
                    StateCell state1 = (StateCell) this.arg1;
                    StateCell state2 = (StateCell) this.arg2;
                    // In the kind 1 layout arg3 holds the navigate action. arg4 and arg5 are two
                    // Function1 callbacks, passed in that order as onSelect and onChange.
                    NavigateAction navigateAction = (NavigateAction) arg3;
                    Function1 onSelect = (Function1) this.arg4;
                    Function1 onChange = (Function1) this.arg5;
                    DeferredAction deferredAction = (DeferredAction) this.arg6;
                    ImagePreviewViewModel viewModel = (ImagePreviewViewModel) this.arg7;
                    UiComposer uiComposer = (UiComposer) composer;
                    AppUtils.MediaHubScreen(text, state1, state2, navigateAction, onSelect, onChange, deferredAction,
                            viewModel, uiComposer, ChangeFlags.update(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 onNavigate = (Function1) this.arg0;
                    Function0 action2 = (Function0) this.arg4;
                    Function0 action3 = (Function0) this.arg5;
                    Function0 action4 = (Function0) this.arg6;
                    HomeViewModel viewModel = (HomeViewModel) this.arg1;
                    NavigationState navigationState = (NavigationState) this.arg2;
                    NetworkChecker networkChecker = (NetworkChecker) this.arg7;
                    UiComposer uiComposer = (UiComposer) composer;
                    int flags = ChangeFlags.update(1);
                    // The first action, arg3, is passed second, right after onNavigate, followed
                    // by the other three actions from arg4 to arg6.
                    HomeScreenKt.HomeScreen(onNavigate, arg3, action2, action3, action4, viewModel, navigationState,
                            networkChecker, uiComposer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String text = (String) this.arg0;
                    StateCell state1 = (StateCell) this.arg1;
                    StateCell state2 = (StateCell) this.arg2;
                    NavigateAction navigateAction = (NavigateAction) this.arg4;
                    Function1 onSelect = (Function1) this.arg5;
                    DeferredAction deferredAction = (DeferredAction) this.arg6;
                    PhotoCompressorViewModel viewModel = (PhotoCompressorViewModel) this.arg7;
                    UiComposer uiComposer = (UiComposer) composer;
                    int flags = ChangeFlags.update(1);
                    // arg3 is passed sixth, after onSelect, which is where the kind 3
                    // constructor's action1 parameter belongs.
                    MediaStoreScreenKt.MediaStoreScreen(text, state1, state2, navigateAction, onSelect, arg3,
                            deferredAction, viewModel, uiComposer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String text = (String) this.arg0;
                    StateCell state1 = (StateCell) this.arg1;
                    StateCell state2 = (StateCell) this.arg2;
                    SplashViewModel viewModel = (SplashViewModel) this.arg5;
                    RemoteConfigGate configGate = (RemoteConfigGate) this.arg6;
                    Function0 action2 = (Function0) this.arg4;
                    MonetizationInstall install = (MonetizationInstall) this.arg7;
                    UiComposer uiComposer = (UiComposer) composer;
                    int flags = ChangeFlags.update(1);
                    // arg3 and arg4 are passed as the two actions, between the config gate and the
                    // install object, in the order the kind 4 constructor received them.
                    SplashScreenKt.SplashScreen(text, state1, state2, viewModel, configGate, arg3, action2, install,
                            uiComposer, flags);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 to 4 lands here, negative values included. arg3 and arg4 are
            // the two actions, arg5 the deferred action, arg6 the view model and arg7 the config
            // holder.
            default:
                {
                    String text = (String) this.arg0;
                    StateCell state1 = (StateCell) this.arg1;
                    StateCell state2 = (StateCell) this.arg2;
                    Function0 action2 = (Function0) this.arg4;
                    DeferredAction deferredAction = (DeferredAction) this.arg5;
                    WhatsAppCleanerViewModel viewModel = (WhatsAppCleanerViewModel) this.arg6;
                    RemoteConfigHolder configHolder = (RemoteConfigHolder) this.arg7;
                    UiComposer uiComposer = (UiComposer) composer;
                    int flags = ChangeFlags.update(1);
                    WhatsAppCleanerKt.WhatsAppCleanerScreen(text, state1, state2, arg3, action2, deferredAction,
                            viewModel, configHolder, uiComposer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
