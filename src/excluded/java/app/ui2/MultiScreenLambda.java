/*
 * Stores the arguments of one of nine screens or dialogs in four untyped slots plus a kind, and
 * invoke casts the slots back and calls the matching screen with the composer. Five constructors
 * fix kind at 0, 1, 2, 6 or 7, and two generic constructors take it from kindCode; kinds 3, 4, 5,
 * 8 and the default branch are reached only through those two. Each constructor fills slotB to
 * slotE in its own order, so a branch's casts must match the constructor that built the object.
 * Kinds 1, 3, 8 and the default test the changed value with S and build their content directly;
 * the other branches pass e1.j.B(1).
 */
package app.ui2;

import app.tasks.b3_2;

import android.content.Context;

import ads.fullscreen.FallbackDependency;
import app.adaction.AdAction;
import app.analytics.LanguagePagerContent;
import app.callbacks2.DialogMainLayoutContent;
import app.selmevio.JalneRelState;
import app.deviceinfo.ui.DeviceInfoViewModel;
import app.gallery.scan.SmartScanState;
import app.junk.StartSmartScanningViewModel;
import app.media.MediaStoreUris;
import app.network.DimensionTokens;
import app.notify.ui.AiViewScreensKt;
import app.permission3.PermissionViewModel;
import app.screens.ScreenState;
import app.usage.UsageState;
import app.util3.UiUtils;

import app.ui.d5_2;

import e1.x2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiScreenLambda implements Function2 {
    /**
     * Set once by a constructor; if a generic constructor is given a fixed-kind value, it must
     * also follow that branch's slot layout.
     */
    public final int kind;
    public final Object slotC;
    public final Object slotD;
    public final Object slotB;
    public final Object slotE;

    public MultiScreenLambda(Context context, Function0 onDismiss, Function0 onTakePermissionClick, Function0 onOpenSettings) {
        this.kind = 1;
        this.slotC = context;
        this.slotB = onDismiss;
        this.slotD = onTakePermissionClick;
        this.slotE = onOpenSettings;
    }

    /**
     * Generic layout: owner goes to slotC, state to slotD, dependency to slotB and extra to slotE;
     * kinds 3, 8 and the default branch read the slots this way.
     */
    public MultiScreenLambda(Object owner, Object state, Object dependency, Object extra, int kindCode) {
        this.kind = kindCode;
        this.slotC = owner;
        this.slotD = state;
        this.slotB = dependency;
        this.slotE = extra;
    }

    /**
     * Callback layout: onSelect goes to slotE and onBack to slotB, which is how kinds 4 and 5 read
     * them.
     */
    public MultiScreenLambda(Object owner, Object state, Function1 onSelect, Function0 onBack, int ignored, int kindCode) {
        this.kind = kindCode;
        this.slotC = owner;
        this.slotD = state;
        this.slotE = onSelect;
        this.slotB = onBack;
    }

    public MultiScreenLambda(String dialogTitle, RequestState permission, Function0 onCancel, Function1 onOpenSettingsAndAccessNow, int kindCode) {
        this.kind = 0;
        this.slotC = dialogTitle;
        this.slotD = permission;
        this.slotB = onCancel;
        this.slotE = onOpenSettingsAndAccessNow;
    }

    /**
     * For kind 6, onOpen goes to slotD and onSelect to slotE; case 6 passes slotE, then slotB,
     * then slotD, so ScreenStateContent receives onSelect, onBack and onOpen in that order.
     */
    public MultiScreenLambda(ScreenState screenState, Function1 onSelect, Function0 onBack, Function1 onOpen, int kindCode) {
        this.kind = 6;
        this.slotC = screenState;
        this.slotE = onSelect;
        this.slotB = onBack;
        this.slotD = onOpen;
    }

    /**
     * For kind 2, the first Function1 goes to slotE and the second to slotC; case 2 passes slotE
     * first, so ToolsScreen receives them in constructor order.
     */
    public MultiScreenLambda(Function1 arg1, Function1 arg2, Function0 arg3, PermissionViewModel viewModel, int x) {
        this.kind = 2;
        this.slotE = arg1;
        this.slotC = arg2;
        this.slotB = arg3;
        this.slotD = viewModel;
    }

    public MultiScreenLambda(JalneRelState state, Function1 onToggle, Function1 onOpen, Function0 onBack, int kindCode) {
        this.kind = 7;
        this.slotC = state;
        this.slotE = onToggle;
        this.slotD = onOpen;
        this.slotB = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        e1.o_2 composer2;
        int $composer;
        switch (this.kind) {
            case 0: {
                String str = (String) this.slotC;
                RequestState requestState = (RequestState) this.slotD;
                Function0 function0 = (Function0) this.slotB;
                Function1 function1 = (Function1) this.slotE;
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(1);
                ComposeUiHelper.showRequestStateDialog(str, requestState, function0, function1, composer2, $composer);
                break;
            }

            case 1: {
                Context context = (Context) this.slotC;
                Function0 onDismiss = (Function0) this.slotB;
                Function0 takePermission = (Function0) this.slotD;
                Function0 openSettings = (Function0) this.slotE;
                composer2 = (e1.o_2) composer;
                int changedValue = ((Number) changed).intValue();
                // Worked values: changed 1 gives S the arguments (1, true); changed 2 gives (0,
                // false), because 2 & 3 equals 2.
                boolean includeChildren = (changedValue & 3) != 2;
                int defaultBits = changedValue & 1;
                e1.s_2 composerImpl = (e1.s_2) composer2;
                if (composerImpl.S(defaultBits, includeChildren)) {
                    // ActionButton receives a lambda that wraps the four slots in a
                    // DialogMainLayoutContent, built through m1.i_2.c with a fixed int and the
                    // composer.
                    UiComponents.ActionButton(270, m1.i_2.c(-34870942, new DialogMainLayoutContent(context, onDismiss, takePermission, openSettings, 0), composerImpl), composerImpl, 54, 0);
                } else {
                    composerImpl.V();
                }
                break;
            }

            case 2: {
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(1);
                UiUtils.ToolsScreen((Function1) this.slotE, (Function1) this.slotC, (Function0) this.slotB, (PermissionViewModel) this.slotD, composer2, $composer);
                break;
            }

            case 3: {
                StartSmartScanningViewModel viewModel = (StartSmartScanningViewModel) this.slotC;
                // Both values are cast to e1.b1_2 and held as x2_2, and below they are read only
                // through getValue.
                x2_2 scanState = (e1.b1_2) this.slotD;
                ScanActionHandler actionHandler = (ScanActionHandler) this.slotB;
                x2_2 countText = (e1.b1_2) this.slotE;
                composer2 = (e1.o_2) composer;
                int changedValue = ((Number) changed).intValue();
                boolean includeChildren = (changedValue & 3) != 2;
                int defaultBits = changedValue & 1;
                e1.s_2 composerImpl = (e1.s_2) composer2;
                if (composerImpl.S(defaultBits, includeChildren)) {
                    // While the current SmartScanState has no scanResult, every pass through this
                    // branch calls setScanning(false) before the label is built.
                    if (((SmartScanState) scanState.getValue()).scanResult == null) {
                        viewModel.setScanning(false);
                    }
                    composerImpl.a0(1703587530);
                    // The label is the resource text followed by the count in brackets, so a
                    // countText of "3" appends " (3)"; a null count appends " (null)" through
                    // string concatenation.
                    String itemsSelectedLabel = vi.a_2.j(composerImpl, 2131886211) + " (" + (String) countText.getValue() + ")";
                    composerImpl.p(false);
                    // The color is ColorPalette green when allDataDeleted() is true for the
                    // current state, and ivory otherwise.
                    long q = ((SmartScanState) scanState.getValue()).allDataDeleted() ? ColorPalette.getGreen() : ColorPalette.getIvory();
                    // The single | evaluates all three calls even when an earlier one returns
                    // true.
                    boolean b2 = composerImpl.f(scanState) | composerImpl.h(actionHandler) | composerImpl.h(viewModel);
                    Object it = composerImpl.P();
                    // A new a0.l_2 wrapping actionHandler, viewModel and scanState is built when
                    // b2 is true or when P() returns e1.n_2.a; it is passed to l0 and then used as
                    // the click argument.
                    if (b2 || it == e1.n_2.a) {
                        it = new a0.l_2(actionHandler, viewModel, scanState, 24);
                        composerImpl.l0(it);
                    }
                    ComposeUiHelper.showLabeledButton(null, itemsSelectedLabel, null, q, 0, (Function0) it, composerImpl, 0, 21);
                } else {
                    composerImpl.V();
                }
                break;
            }

            case 4: {
                UsageState usageState = (UsageState) this.slotC;
                c4.j0_2 imageList = (c4.j0_2) this.slotD;
                Function1 function1x = (Function1) this.slotE;
                Function0 function0x = (Function0) this.slotB;
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(1);
                DimensionTokens.UsageStateContent(usageState, imageList, function1x, function0x, composer2, $composer);
                break;
            }

            case 5: {
                FallbackDependency fallbackDependency = (FallbackDependency) this.slotC;
                AdAction adAction = (AdAction) this.slotD;
                Function1 function1x2 = (Function1) this.slotE;
                Function0 function0x2 = (Function0) this.slotB;
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(1);
                MediaStoreUris.AdActionScreen(fallbackDependency, adAction, function1x2, function0x2, composer2, $composer);
                break;
            }

            case 6: {
                ScreenState screenState = (ScreenState) this.slotC;
                Function1 function1x3 = (Function1) this.slotE;
                Function0 function0x3 = (Function0) this.slotB;
                Function1 function12 = (Function1) this.slotD;
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(1);
                DimensionTokens.ScreenStateContent(screenState, function1x3, function0x3, function12, composer2, $composer);
                break;
            }

            case 7: {
                JalneRelState state = (JalneRelState) this.slotC;
                Function1 onToggle = (Function1) this.slotE;
                Function1 onOpen = (Function1) this.slotD;
                Function0 onBack = (Function0) this.slotB;
                composer2 = (e1.o_2) composer;
                ((Number) changed).intValue();
                $composer = e1.j.B(1);
                AiViewScreensKt.showNotifyList(state, onToggle, onOpen, onBack, composer2, $composer);
                break;
            }

            case 8: {
                s1.q_2 composeBlock = (s1.q_2) this.slotC;
                e1.b1_2 visibleState = (e1.b1_2) this.slotD;
                m1.d_2 content = (m1.d_2) this.slotB;
                v0.c_2 overlay = (v0.c_2) this.slotE;
                composer2 = (e1.o_2) composer;
                int changedValue = ((Number) changed).intValue();
                boolean includeChildren = (changedValue & 3) != 2;
                int defaultBits = changedValue & 1;
                e1.s_2 composerImpl = (e1.s_2) composer2;
                if (composerImpl.S(defaultBits, includeChildren)) {
                    // Unlike case 3, no input check is made here: the b3_2 wrapping visibleState
                    // is built only when P() returns the empty marker, and otherwise the object
                    // from P() is used.
                    Object it = composerImpl.P();
                    e1.g_2 empty = e1.n_2.a;
                    if (it == empty) {
                        it = new b3_2(visibleState, 9);
                        composerImpl.l0(it);
                    }
                    // p2.a0_2.m combines composeBlock with that Function1, and the result is the
                    // modifier the sequence below receives through s1.a_2.c.
                    s1.q_2 boxModifier = p2.a0_2.m(composeBlock, (Function1) it);
                    p2.r0_2 measurePolicy$iv = e0.n_2.d(s1.c_2.a, true);
                    int hash$iv$iv = Long.hashCode(composerImpl.T);
                    e1.l1_2 localMap$iv = composerImpl.l();
                    s1.q_2 modifier$iv = s1.a_2.c(composerImpl, boxModifier);
                    r2.g_2.zo.getClass();
                    r2.y_2 constructor$iv$iv = r2.f_2.b;
                    // The calls from e0() to p(true) follow the same fixed order as in
                    // ContentScreenLambda; content is invoked before overlay.b, and both happen
                    // inside that sequence.
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(constructor$iv$iv);
                    } else {
                        composerImpl.o0();
                    }
                    e1.j.z(composerImpl, measurePolicy$iv, r2.f_2.e);
                    e1.j.z(composerImpl, localMap$iv, r2.f_2.d);
                    e1.j.t(composerImpl, hash$iv$iv, r2.f_2.f);
                    e1.j.w(composerImpl, r2.f_2.g);
                    e1.j.z(composerImpl, modifier$iv, r2.f_2.c);
                    // content receives 0 as its changed value instead of a value derived from this
                    // branch's changed argument.
                    content.invoke(composerImpl, Integer.valueOf(0));
                    Object it$iv22 = composerImpl.P();
                    if (it$iv22 == empty) {
                        // The d5_2 handed to overlay.b also wraps visibleState and is built only
                        // when P() returns the empty marker, in the same way as the b3_2 above.
                        it$iv22 = new d5_2(visibleState, 11);
                        composerImpl.l0(it$iv22);
                    }
                    overlay.b((Function0) it$iv22, composerImpl, 6);
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                break;
            }

            default: {
                k0.b_2 timerSource = (k0.b_2) this.slotC;
                DeviceInfoViewModel deviceInfoViewModel = (DeviceInfoViewModel) this.slotD;
                x2_2 backStackEntryFlow = (x2_2) this.slotB;
                e1.b1_2 backStackEntryFlow2 = (e1.b1_2) this.slotE;
                composer2 = (e1.o_2) composer;
                int changedValue = ((Number) changed).intValue();
                boolean includeChildren = (changedValue & 3) != 2;
                int defaultBits = changedValue & 1;
                e1.s_2 composer3 = (e1.s_2) composer2;
                if (composer3.S(defaultBits, includeChildren)) {
                    // The modifier starts from s1.n_2.a with 1.0f; e0.b_2.v then takes
                    // scaledDp(12) and scaledDp(8) in its second and fourth positions, 0.0f in the
                    // first and third, and 5 last.
                    s1.q_2 m = e0.b_2.v(e0.p1_2.c(s1.n_2.a, 1.0f), 0.0f, DimensionTokens.scaledDp(12, composer3, 6), 0.0f, DimensionTokens.scaledDp(8, composer3, 6), 5);
                    // timerSource is passed directly and is also captured by the
                    // LanguagePagerContent lambda, together with the view model and the values
                    // from slotB and slotE.
                    iw.b_2.e(0.0f, 0, 16380, null, null, null, composer3, null, timerSource, null, m1.i_2.c(-1237600098, new LanguagePagerContent(timerSource, deviceInfoViewModel, backStackEntryFlow, backStackEntryFlow2), composer3), null, m, null, false);
                } else {
                    composer3.V();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
