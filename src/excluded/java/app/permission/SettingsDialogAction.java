/*
 * Packs the arguments for one of two screen-building calls into a single Function2 so they can be
 * handed over as one two-argument callback. The constructor that is used fixes kind and, with it,
 * the runtime types held in the Object fields. invoke switches on kind, casts the fields back and
 * forwards them with its first argument, cast to o_2, to either AppUtils.AppReportsScreen or
 * CommonComponents.DefaultConfirmDialog, then returns Unit.
 */
package app.permission;

import e1.b1_2;
import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util2.AppUtils;
import app.ui.card.CommonComponents;
import app.dispatch5.DeferredAction;

public final class SettingsDialogAction implements Function2 {

    // 0 renders the apps report screen, anything else the confirm dialog
    public final int kind;
    public final String title;
    public final String message;
    /**
     * These slots change type with kind. With kind 0, firstValue and secondValue hold b1_2 values,
     * extra holds a ReportAppsViewModel and extraAction holds a DeferredAction. With kind 1 they
     * hold two Strings and two Function0s.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final boolean flag;
    public final Function0 action;
    public final Object extra;
    public final Function0 extraAction;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each cast below is safe only because the constructor that set kind also filled the slots
        // with the matching types.
        switch (this.kind) {
            case 0:
                b1_2 mutableState = (b1_2) this.firstValue;
                b1_2 mutableState2 = (b1_2) this.secondValue;
                ReportAppsViewModel reportAppsViewModel = (ReportAppsViewModel) this.extra;
                DeferredAction deferredAction = (DeferredAction) this.extraAction;
                // The next cast on the second argument throws ClassCastException unless it is an
                // Integer, and NullPointerException if it is null. Its numeric value is not passed
                // on.
                o_2 composer = (o_2) obj;
                ((Integer) obj2).getClass();
                AppUtils.AppReportsScreen(this.title, this.message, this.flag, mutableState, mutableState2, this.action, reportAppsViewModel, deferredAction, composer, e1.j.B(1));
                return Unit.INSTANCE;
            default:
                String str = (String) this.firstValue;
                String str2 = (String) this.secondValue;
                Function0 function0 = (Function0) this.extra;
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).getClass();
                CommonComponents.DefaultConfirmDialog(this.title, this.message, str, str2, this.flag, this.action, function0, this.extraAction, composer2, e1.j.B(1572865));
                return Unit.INSTANCE;
        }
    }

    public SettingsDialogAction(String str, String str2, String str3, String str4, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 1;
        this.title = str;
        this.message = str2;
        // The Strings go into the Object slots, which is why the default branch of invoke casts
        // them back to String.
        this.firstValue = str3;
        this.secondValue = str4;
        this.flag = z;
        this.action = function0;
        this.extra = function02;
        this.extraAction = function03;
    }

    public SettingsDialogAction(String str, String str2, boolean z, b1_2 mutableState, b1_2 mutableState2, Function0 function0, ReportAppsViewModel reportAppsViewModel, DeferredAction deferredAction, int i) {
        this.kind = 0;
        this.title = str;
        this.message = str2;
        this.flag = z;
        this.firstValue = mutableState;
        this.secondValue = mutableState2;
        this.action = function0;
        this.extra = reportAppsViewModel;
        this.extraAction = deferredAction;
    }
}
