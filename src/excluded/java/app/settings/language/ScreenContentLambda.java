/*
 * Holds the arguments for one of two screens and replays them when called with a composer and an
 * int. The first constructor sets `kind` 0, for the language screen. The second sets `kind` 1, for
 * the junk cleaner screen. Both screens share the same generic fields, and `invoke` casts each
 * field back to the type its constructor stored.
 */
package app.settings.language;

import app.ads.timer.MonetizationInstall;
import app.junk.JunkCleanerScreenKt;
import app.junk.StartSmartScanningViewModel;
import app.ui2.RemoteConfigGate;

import e1.b1_2;
import e1.j;
import e1.o_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import media.MediaStoreUris;

public final class ScreenContentLambda implements Function2 {
    /**
     * Written only by the constructors, so the casts in `invoke` always match the types stored
     * beside it.
     */
    public final int kind;
    public final String label;
    public final b1_2 owner;
    /**
     * A `LanguageViewModel` for kind 0 and a `String` for kind 1.
     */
    public final Object config;
    /**
     * A `Function1` for kind 0 and a `Function0` for kind 1.
     */
    public final Function onClick;
    /**
     * A `Function2` for kind 0 and a `Function0` for kind 1.
     */
    public final Function onDismiss;
    public final b1_2 anchor;
    /**
     * A `MonetizationInstall` for kind 0 and a `StartSmartScanningViewModel` for kind 1.
     */
    public final Object model;
    public final boolean visible;
    /**
     * A `RemoteConfigGate` for kind 0 and a `Function0` callback for kind 1.
     */
    public final Object params;

    public ScreenContentLambda(String label, b1_2 ownerState, LanguageViewModel languageViewModel, Function1 onClick, Function2 onDismiss, b1_2 anchorState, MonetizationInstall monetizationInstall, boolean visible, RemoteConfigGate remoteConfigGate, int flags) {
        this.kind = 0;
        this.label = label;
        this.owner = ownerState;
        this.config = languageViewModel;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.anchor = anchorState;
        this.model = monetizationInstall;
        this.visible = visible;
        this.params = remoteConfigGate;
    }

    /**
     * Takes its arguments in a different order from the kind 0 constructor but assigns them into
     * the same fields.
     */
    public ScreenContentLambda(boolean visible, String label, String configText, b1_2 ownerState, b1_2 anchorState, Function0 onClick, Function0 onDismiss, StartSmartScanningViewModel startSmartScanningViewModel, Function0 paramsCallback, int flags) {
        this.kind = 1;
        this.visible = visible;
        this.label = label;
        this.config = configText;
        this.owner = ownerState;
        this.anchor = anchorState;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.model = startSmartScanningViewModel;
        this.params = paramsCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LanguageViewModel languageViewModel;
        Function1 clickAction;
        Function2 dismissAction;
        MonetizationInstall monetizationInstall;
        RemoteConfigGate remoteConfigGate;
        String labelText;
        String configText;
        Function0 clickCallback;
        Function0 dismissCallback;
        StartSmartScanningViewModel startSmartScanningViewModel;
        Function0 paramsCallback;
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                // The flags passed on come from `j.B(1)`, not from the incoming int.
                int updatedFlags = j.B(1);
                String currentLabel = this.label;
                b1_2 ownerState = this.owner;
                languageViewModel = (LanguageViewModel) this.config;
                clickAction = (Function1) this.onClick;
                dismissAction = (Function2) this.onDismiss;
                b1_2 anchorState = this.anchor;
                monetizationInstall = (MonetizationInstall) this.model;
                boolean isVisible = this.visible;
                remoteConfigGate = (RemoteConfigGate) this.params;
                // Arguments go to `LanguageContent` in the order the kind 0 constructor received
                // them, followed by the composer and flags.
                MediaStoreUris.LanguageContent(currentLabel, ownerState, languageViewModel, clickAction, dismissAction, anchorState, monetizationInstall, isVisible, remoteConfigGate, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = j.B(1);
                boolean isVisible2 = this.visible;
                labelText = this.label;
                configText = (String) this.config;
                b1_2 ownerState2 = this.owner;
                b1_2 anchorState2 = this.anchor;
                clickCallback = (Function0) this.onClick;
                dismissCallback = (Function0) this.onDismiss;
                startSmartScanningViewModel = (StartSmartScanningViewModel) this.model;
                paramsCallback = (Function0) this.params;
                // Arguments go to `JunkCleanerScreen` in the kind 1 constructor's order, followed
                // by the composer and flags.
                JunkCleanerScreenKt.JunkCleanerScreen(isVisible2, labelText, configText, ownerState2, anchorState2, clickCallback, dismissCallback, startSmartScanningViewModel, paramsCallback, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
