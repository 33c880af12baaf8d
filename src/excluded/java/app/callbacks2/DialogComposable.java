/*
 * Two-argument callback that stores the arguments for one of three screen calls and replays them
 * when invoked with its first argument. Each constructor fixes kind to 0, 1 or 2 and spreads its
 * parameters over nine generic slots plus a boolean flag. Invoke casts the slots back in the order
 * the chosen call expects. Slot names do not follow parameter order, so a constructor and its
 * matching invoke branch must be changed together.
 */
package app.callbacks2;

import android.content.Context;

import app.tasks.a1_2;

import app.devinfo.ui.NavigateAction;
import app.ui2.RemoteConfigGate;
import app.imagepreview.CompressImageState;
import premium.PremiumViewModel;
import premium.PrivacyScreenKt;
import app.remoteconfig2.RemoteConfigHolder;

import e0.g1_2;

import e1.b1_2;
import e1.o_2;

import h0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.q_2;

public final class DialogComposable implements Function2 {
    /**
     * The slots are typed Object so that each kind can keep its own argument types, and what a
     * slot holds depends on kind.
     */
    public final Object eighth;
    public final Object fifth;
    public final Object first;
    public final boolean flag;
    public final Object fourth;
    public final int kind;
    public final Object ninth;
    public final Object second;
    public final Object seventh;
    public final Object sixth;
    public final Object third;

    /**
     * Kind 0 routes the four Function1 arguments to ninth, sixth, seventh and eighth, and the
     * second Function0 to fifth, which is the cast order in the kind-0 branch. The trailing int is
     * not stored.
     */
    public DialogComposable(Context context, boolean z, CompressImageState compressImageState, app.compress.CompressImageState compressImageState2, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function0 function02, Function1 function14, int i) {
        this.kind = 0;
        this.first = context;
        this.flag = z;
        this.second = compressImageState;
        this.third = compressImageState2;
        this.fourth = function0;
        this.ninth = function1;
        this.sixth = function12;
        this.seventh = function13;
        this.fifth = function02;
        this.eighth = function14;
    }

    /**
     * Kind 1 fills the slots first through ninth in parameter order and keeps the boolean in flag.
     * The trailing int is not stored.
     */
    public DialogComposable(h0.a_2 columns, q_2 modifier, t_2 gridState, g1_2 contentPadding, e0.g_2 verticalArrangement, e0.e_2 horizontalArrangement, a1_2 flingBehavior, boolean z, y.i_2 overscroll, Function1 function1, int i) {
        this.kind = 1;
        this.first = columns;
        this.second = modifier;
        this.third = gridState;
        this.fourth = contentPadding;
        this.fifth = verticalArrangement;
        this.sixth = horizontalArrangement;
        this.seventh = flingBehavior;
        this.flag = z;
        this.eighth = overscroll;
        this.ninth = function1;
    }

    /**
     * Kind 2 puts the second state in fifth, the view model in ninth and the final Function0 in
     * fourth, so invoke reads them back from those slots.
     */
    public DialogComposable(String str, String str2, boolean z, b1_2 mutableState, b1_2 mutableState2, PremiumViewModel premiumViewModel, RemoteConfigHolder remoteConfigHolder, RemoteConfigGate remoteConfigGate, NavigateAction navigateAction, Function0 function0, int i) {
        this.kind = 2;
        this.first = str;
        this.second = str2;
        this.flag = z;
        this.third = mutableState;
        this.fifth = mutableState2;
        this.ninth = premiumViewModel;
        this.sixth = remoteConfigHolder;
        this.seventh = remoteConfigGate;
        this.eighth = navigateAction;
        this.fourth = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not a Number throws ClassCastException at the unboxing step,
        // before any screen call runs.
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                CompressScreens.CompressOptionsContent((Context) this.first, this.flag, (CompressImageState) this.second, (app.compress.CompressImageState) this.third, (Function0) this.fourth, (Function1) this.ninth, (Function1) this.sixth, (Function1) this.seventh, (Function0) this.fifth, (Function1) this.eighth, (o_2) obj, e1.j.B(1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                sw.c_2.k((h0.a_2) this.first, (q_2) this.second, (t_2) this.third, (g1_2) this.fourth, (e0.g_2) this.fifth, (e0.e_2) this.sixth, (a1_2) this.seventh, this.flag, (y.i_2) this.eighth, (Function1) this.ninth, (o_2) obj, e1.j.B(1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 runs the privacy screen, and only the third constructor
            // produces such a kind (2).
            default:
                ((Number) obj2).intValue();
                PrivacyScreenKt.privacyPolicyScreen((String) this.first, (String) this.second, this.flag, (b1_2) this.third, (b1_2) this.fifth, (PremiumViewModel) this.ninth, (RemoteConfigHolder) this.sixth, (RemoteConfigGate) this.seventh, (NavigateAction) this.eighth, (Function0) this.fourth, (o_2) obj, e1.j.B(1));
                return Unit.INSTANCE;
        }
    }
}
