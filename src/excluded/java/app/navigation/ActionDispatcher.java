/*
 * Adapts one of two composable screen renderers to the two-argument function shape that the
 * compose runtime calls with a Composer and an Integer change mask. Each constructor captures its
 * screen's arguments into a shared set of loosely typed fields and records its choice in variant.
 * invoke then casts those fields back to the types that constructor stored and forwards them, with
 * the composer and a newly computed change mask, to AppUtils.renderAction or AppUtils.renderTask.
 * The variant read in invoke must match the constructor that filled the fields, because each cast
 * only succeeds for the types that constructor placed there.
 */
package app.navigation;

import app.util.AppUtils;

import routing.AppNavigator;

import app.ui2.AppLogger;
import app.ui2.RemoteConfigGate;

import app.remoteconfig2.RemoteConfigHolder;

import app.jalnerel.JalneRelViewModel;

import app.dispatch5.DeferredAction;

import app.tasks3.ActionFactory;

import cleaner.ActionKind;
import cleaner.ActionSource;
import cleaner.CleanerPreferences;

import runtime.BackStackEntryFlow;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.MutableState;

import layout.ComposeBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {
    // Selects which screen the captured arguments are forwarded to.
    public final int variant;
    /**
     * Holds the ActionKind for variant 0 and the second string argument for variant 1, and the
     * combined-name fields below follow the same pattern, so their runtime type depends on
     * variant.
     */
    public final Object kindOrText;
    public final Enum sourceOrFactory;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object blockOrFirstHandler;
    public final String text;
    public final Object navigatorOrSecondHandler;
    public final Object entryFlowOrThirdHandler;
    public final Object gateOrCallback;
    public final Object preferencesOrDeferred;
    public final Object loggerOrViewModel;
    /**
     * Both renderers take this trailing argument with the same type, so it is stored and passed on
     * without a cast.
     */
    public final RemoteConfigHolder remoteConfig;

    /**
     * Fixes variant to 0, so invoke takes the renderAction branch and casts each shared field back
     * to the type stored here.
     */
    public ActionDispatcher(ActionKind actionKind, ActionSource actionSource, MutableState mutableState, MutableState mutableState2, ComposeBlock composeBlock, String str, AppNavigator appNavigator, BackStackEntryFlow backStackEntryFlow, RemoteConfigGate remoteConfigGate, CleanerPreferences cleanerPreferences, AppLogger appLogger, RemoteConfigHolder remoteConfigHolder, int flags) {
        this.variant = 0;
        this.kindOrText = actionKind;
        this.sourceOrFactory = actionSource;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.blockOrFirstHandler = composeBlock;
        this.text = str;
        this.navigatorOrSecondHandler = appNavigator;
        this.entryFlowOrThirdHandler = backStackEntryFlow;
        this.gateOrCallback = remoteConfigGate;
        this.preferencesOrDeferred = cleanerPreferences;
        this.loggerOrViewModel = appLogger;
        this.remoteConfig = remoteConfigHolder;
    }

    /**
     * Fixes variant to 1; the first string goes to text and the second to kindOrText, and
     * renderTask receives them in that same order, text first.
     */
    public ActionDispatcher(String str, String str2, MutableState mutableState, MutableState mutableState2, ActionFactory actionFactory, Function1 function1, Function1 function12, Function1 function13, Function0 function0, DeferredAction deferredAction, JalneRelViewModel jalneRelViewModel, RemoteConfigHolder remoteConfigHolder, int flags) {
        this.variant = 1;
        this.text = str;
        this.kindOrText = str2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.sourceOrFactory = actionFactory;
        this.blockOrFirstHandler = function1;
        this.navigatorOrSecondHandler = function12;
        this.entryFlowOrThirdHandler = function13;
        this.gateOrCallback = function0;
        this.preferencesOrDeferred = deferredAction;
        this.loggerOrViewModel = jalneRelViewModel;
        this.remoteConfig = remoteConfigHolder;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Only variant 0 has its own case; variant 1, and any other value, falls to default, which
        // assumes the fields were filled by the task constructor.
        switch (this.variant) {
            case 0:
                ActionKind actionKind = (ActionKind) this.kindOrText;
                ActionSource actionSource = (ActionSource) this.sourceOrFactory;
                ComposeBlock composeBlock = (ComposeBlock) this.blockOrFirstHandler;
                AppNavigator appNavigator = (AppNavigator) this.navigatorOrSecondHandler;
                BackStackEntryFlow backStackEntryFlow = (BackStackEntryFlow) this.entryFlowOrThirdHandler;
                RemoteConfigGate remoteConfigGate = (RemoteConfigGate) this.gateOrCallback;
                CleanerPreferences cleanerPreferences = (CleanerPreferences) this.preferencesOrDeferred;
                AppLogger appLogger = (AppLogger) this.loggerOrViewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The change mask given to the renderer is derived from a fixed constant by
                // ComposeUtils.updateFlags, not from the caller's mask.
                int changed = ComposeUtils.updateFlags(3457);
                AppUtils.renderAction(actionKind, actionSource, this.firstState, this.secondState, composeBlock, this.text, appNavigator, backStackEntryFlow, remoteConfigGate, cleanerPreferences, appLogger, this.remoteConfig, composer, changed);
                return Unit.INSTANCE;
            default:
                String str = (String) this.kindOrText;
                ActionFactory actionFactory = (ActionFactory) this.sourceOrFactory;
                Function1 function1 = (Function1) this.blockOrFirstHandler;
                Function1 function12 = (Function1) this.navigatorOrSecondHandler;
                Function1 function13 = (Function1) this.entryFlowOrThirdHandler;
                Function0 function0 = (Function0) this.gateOrCallback;
                DeferredAction deferredAction = (DeferredAction) this.preferencesOrDeferred;
                JalneRelViewModel jalneRelViewModel = (JalneRelViewModel) this.loggerOrViewModel;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in variant 0, the caller's mask is not passed on; a mask derived from a fixed
                // constant is used instead.
                int changed2 = ComposeUtils.updateFlags(1);
                AppUtils.renderTask(this.text, str, this.firstState, this.secondState, actionFactory, function1, function12, function13, function0, deferredAction, jalneRelViewModel, this.remoteConfig, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
