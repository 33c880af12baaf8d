/*
 * Takes a composer object and an Integer, and either passes its two stored callbacks to a dialog
 * function elsewhere or, for kind 1, emits a card inline. The inline card is an outer box holding
 * a column, and the column holds a title, a spacer, a message box, a second spacer and a filled
 * button. Every node on that path reads the composer's key hash and locals and shares one node
 * factory. Each node is opened with e0() and closed with p(true) in reverse order. The button's
 * click action is stored in the composer's slot and reused while both callbacks stay the same.
 */
package app.ui.compose;

import app.ui2.UiComponents;
import app.ui2.ColorPalette;

import dialogs.ConfirmDialogs;

import app.network.DimensionTokens;

import e0.h_2;
import e0.p1_2;
import e0.t_2;
import e0.v_2;

import e1.j;
import e1.l1_2;
import e1.o_2;
import e1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.lambdas.r0_2;

import prompts.Prompts;

import r2.g_2;
import r2.y_2;

import s1.n_2;
import s1.q_2;

import strings.StringResolver;

/**
 * Holds two callbacks and picks content from kind. 0 forwards both to ConfirmDialog, 1 draws the
 * confirm card inline, and any other value forwards them to PermissionDialog. The two-argument
 * constructor always selects kind 1.
 */
public final class ConfirmDialogContent implements Function2 {
    /**
     * Chooses the branch in invoke. Any value other than 0 or 1, including negatives, takes the
     * default branch.
     */
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * Stores kind exactly as given, so any int is accepted here and only resolved in invoke.
     */
    public ConfirmDialogContent(Function0 onConfirm, Function0 onCancel, int i, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    public ConfirmDialogContent(Function0 onConfirm, Function0 onCancel) {
        this.kind = 1;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0:
                {
                    o_2 p = (o_2) param1;
                    ((Integer) param2).getClass();
                    // The value comes from j.B(1) and not from param2, so the caller's flags never
                    // reach ConfirmDialog.
                    int changed = j.B(1);
                    ConfirmDialogs.ConfirmDialog(this.onConfirm, this.onCancel, p, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    o_2 p = (o_2) param1;
                    int intVal = (Integer) param2;
                    // This uses the same mask as the settings card. For example, arg 2 or 6 gives
                    // false, while 0, 1 or 3 gives true.
                    boolean notSkipping = (intVal & 3) != 2;
                    // Keeps only bit 0. For example, arg 3 gives 1, and arg 2 or 6 gives 0.
                    int forceFlag = intVal & 1;
                    s_2 p2 = (s_2) p;
                    // When this returns false, no node is opened and only the V() call in the else
                    // branch runs.
                    if (p2.S(forceFlag, notSkipping)) {
                        // The 16 value is scaled twice: once for cardShape, which goes to
                        // w1.f_2.a, and once for the shape passed beside z1.s_2.d.
                        n0.d_2 cardShape = n0.e_2.a(DimensionTokens.scaledDp(16, p2, 6));
                        n_2 base = n_2.a;
                        // Unlike the settings card, this outer padding takes two scaled values, 24
                        // and 15, in one call.
                        q_2 cardModifier = e0.b_2.s(y.n_2.f(e0.b_2.t(w1.f_2.a(base, cardShape), DimensionTokens.scaledDp(13, p2, 6), 0.0F, 2), z1.s_2.d,
                                n0.e_2.a(DimensionTokens.scaledDp(16, p2, 6))), DimensionTokens.scaledDp(24, p2, 6), DimensionTokens.scaledDp(15, p2, 6));
                        // Outer box node
                        r0_2 boxPolicy = e0.n_2.d(s1.c_2.a, false);
                        // Key hash, locals and the materialized modifier are all read before e0().
                        // The setters that follow write them into the node e0() has just opened.
                        int boxKeyHash = Long.hashCode(p2.T);
                        l1_2 boxLocals = p2.l();
                        q_2 boxModifier = s1.a_2.c(p2, cardModifier);
                        g_2.zo.getClass();
                        y_2 nodeFactory = r2.f_2.b;
                        p2.e0();
                        // k(nodeFactory) runs when p2.S is true, and o0() runs otherwise. The
                        // policy, locals, key hash and modifier setters below run in both cases.
                        if (p2.S) {
                            p2.k(nodeFactory);
                        } else {
                            p2.o0();
                        }
                        r2.e_2 setPolicy = r2.f_2.e;
                        j.z(p2, boxPolicy, setPolicy);
                        r2.e_2 setLocals = r2.f_2.d;
                        j.z(p2, boxLocals, setLocals);
                        Integer boxKeyHashBoxed = boxKeyHash;
                        r2.e_2 setKeyHash = r2.f_2.f;
                        j.t(p2, boxKeyHashBoxed, setKeyHash);
                        r2.d_2 applyKeyHash = r2.f_2.g;
                        j.w(p2, applyKeyHash);
                        r2.e_2 setModifier = r2.f_2.c;
                        j.z(p2, boxModifier, setModifier);
                        // Column node
                        s1.f_2 horizontalAlignment = s1.c_2.n;
                        // The column is built from arrangement h_2.c, alignment s1.c_2.n and flag
                        // 48, with the plain base modifier.
                        v_2 columnPolicy = t_2.a(h_2.c, horizontalAlignment, p2, 48);
                        int columnKeyHash = Long.hashCode(p2.T);
                        l1_2 columnLocals = p2.l();
                        q_2 columnModifier = s1.a_2.c(p2, base);
                        p2.e0();
                        if (p2.S) {
                            p2.k(nodeFactory);
                        } else {
                            p2.o0();
                        }
                        j.z(p2, columnPolicy, setPolicy);
                        j.z(p2, columnLocals, setLocals);
                        // Inner nodes apply the key hash through this single call, where the outer
                        // box uses j.t followed by j.w.
                        t1.a_2.p(columnKeyHash, p2, setKeyHash, p2, applyKeyHash);
                        j.z(p2, columnModifier, setModifier);
                        // The numeric resource ids are resolved against the composer through
                        // StringResolver.
                        String title = StringResolver.getString(p2, 2131886167);
                        UiComponents.TitleText(0, 384, 57, z1.s_2.b, p2, null, title, null, false);
                        UiComponents.VerticalSpacer(12, p2, 6, 0);
                        // Message box node
                        q_2 messageModifier = p1_2.c(base, 1.0F);
                        r0_2 messagePolicy = e0.n_2.d(s1.c_2.e, false);
                        int messageKeyHash = Long.hashCode(p2.T);
                        l1_2 messageLocals = p2.l();
                        q_2 messageMaterialized = s1.a_2.c(p2, messageModifier);
                        p2.e0();
                        if (p2.S) {
                            p2.k(nodeFactory);
                        } else {
                            p2.o0();
                        }
                        j.z(p2, messagePolicy, setPolicy);
                        j.z(p2, messageLocals, setLocals);
                        t1.a_2.p(messageKeyHash, p2, setKeyHash, p2, applyKeyHash);
                        j.z(p2, messageMaterialized, setModifier);
                        UiComponents.MessageText(null, StringResolver.getString(p2, 2131886201), ColorPalette.getLime(), 3, null, 0, p2, 3072, 225);
                        // Closes only the message box, so the spacer and the button that follow
                        // are emitted inside the column.
                        p2.p(true);
                        UiComponents.VerticalSpacer(15, p2, 6, 0);
                        q_2 buttonModifier = p1_2.c(base, 1.0F);
                        long buttonColor = ColorPalette.getPrimary();
                        g3.t_2 buttonWeight = g3.t_2.g;
                        String buttonText = StringResolver.getString(p2, 2131886082);
                        Function0 confirm = this.onConfirm;
                        boolean confirmChanged = p2.f(confirm);
                        Function0 cancel = onCancel;
                        // The bitwise | makes both f calls run even when confirm already changed;
                        // with || the check on cancel would be skipped.
                        boolean anyChanged = confirmChanged | p2.f(cancel);
                        Object remembered = p2.P();
                        // The action is rebuilt only when either callback check returned true or
                        // the slot holds e1.n_2.a. The button then keeps one PairCallbackAction
                        // that carries both callbacks.
                        if (anyChanged || remembered == e1.n_2.a) {
                            // One instance holds both callbacks plus the constant 1, and it is
                            // stored with l0 so that the next pass reads it back through P().
                            remembered = new PairCallbackAction(confirm, cancel, 1);
                            p2.l0(remembered);
                        }
                        // The remembered slot value is cast to Function0 here, so whatever is
                        // stored in that slot must be a Function0.
                        UiComponents.FilledButton(buttonText, buttonModifier, buttonColor, 38, 0L, 0L, 0, 14, buttonWeight, null, (Function0) remembered, p2, 113249328, 0, 624);
                        // These end the column and then the outer box, in reverse of the order
                        // they were opened.
                        p2.p(true);
                        p2.p(true);
                    } else {
                        // Runs only when S returned false, and nothing is emitted on this pass.
                        p2.V();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Covers every kind other than 0 and 1.
                    o_2 p = (o_2) param1;
                    ((Integer) param2).getClass();
                    // The arg value is unused; only its Integer type is checked, and j.B(1) is
                    // always passed.
                    int changed = j.B(1);
                    // The onConfirm and onCancel callbacks are passed to PermissionDialog in the
                    // same order as in the ConfirmDialog call.
                    Prompts.PermissionDialog(this.onConfirm, this.onCancel, p, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
