/*
 * Renders one of four composable bodies chosen by kind, each driven by the same onClick callback.
 * Kind 0 builds a card by hand: a box holding a column with a title, three rows that each pair an
 * accent-coloured dot with a line of text, and a filled button whose click wrapper is kept between
 * calls. Kind 1, kind 2 and any other value forward onClick to ActionButton, RateButton and
 * primaryButton.
 */
package app.ui.compose;

import app.ui.CallbackAction;

import app.ui2.ColorPalette;
import app.ui2.UiComponents;

import app.network.DimensionTokens;

import e0.h_2;
import e0.k1_2;
import e0.m1_2;
import e0.n1_2;
import e0.p1_2;
import e0.t_2;
import e0.v_2;

import e1.j;
import e1.l1_2;
import e1.o_2;
import e1.s_2;

import g3.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.lambdas.r0_2;

import app.util3.g0_2;

import premium.PrivacyScreenKt;

import prompts.Prompts;

import r2.g_2;
import r2.y_2;

import s1.n_2;
import s1.q_2;

import app.settings.ui.SettingsComposables;

import strings.StringResolver;

public final class SettingsScreenContent implements Function2 {
    public final int kind;
    public final Function0 onClick;

    /**
     * kind comes from the second parameter: 0 selects the card, 1 and 2 the two forwarded buttons,
     * and anything else primaryButton.
     */
    public SettingsScreenContent(int i, int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    public SettingsScreenContent(Function0 onClick) {
        this.kind = 0;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        switch (this.kind) {
            case 0:
                {
                    o_2 p = (o_2) composer;
                    int changedFlags = (Integer) arg;
                    // The low two bits of the Integer decide whether the body runs: 2 gives false
                    // and 0, 1 or 3 give true, while forceFlag is bit 0. For arg 6 (binary 110), 6
                    // & 3 = 2, so notSkipping is false and forceFlag 0; when impl.S returns false
                    // only impl.V runs and nothing below is emitted.
                    boolean notSkipping = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    s_2 impl = (s_2) p;
                    if (impl.S(forceFlag, notSkipping)) {
                        n0.d_2 cardShape = n0.e_2.a(DimensionTokens.scaledDp(16, impl, 6));
                        n_2 base = n_2.a;
                        // The card modifier is built inside out from base: w1.f_2.a with
                        // cardShape, then e0.b_2.t with scaledDp(13), then y.n_2.f with z1.s_2.d
                        // and a second scaledDp(16) shape, then an outer e0.b_2.t with
                        // scaledDp(14).
                        q_2 cardModifier = e0.b_2.t(y.n_2.f(e0.b_2.t(w1.f_2.a(base, cardShape), DimensionTokens.scaledDp(13, impl, 6), 0.0F, 2), z1.s_2.d,
                                n0.e_2.a(DimensionTokens.scaledDp(16, impl, 6))), DimensionTokens.scaledDp(14, impl, 6), 0.0F, 2);
                        // Outer box node
                        r0_2 boxPolicy = e0.n_2.d(s1.c_2.a, false);
                        // Long.hashCode folds the 64-bit impl.T into an int as high word XOR low
                        // word; for example 0x100000002 gives 1 ^ 2 = 3. The same hash is taken
                        // before each of the five impl.e0 calls.
                        int boxKeyHash = Long.hashCode(impl.T);
                        l1_2 boxLocals = impl.l();
                        q_2 boxModifier = s1.a_2.c(impl, cardModifier);
                        // getClass on g_2.zo throws NullPointerException if that field is null,
                        // before impl.e0 is first called.
                        g_2.zo.getClass();
                        // This one factory, and the r2.f_2 setter and applier values taken below,
                        // are reused for the box, the column and all three rows.
                        y_2 nodeFactory = r2.f_2.b;
                        // Every node follows the same order: impl.e0, then impl.k with the factory
                        // when impl.S is true or impl.o0 otherwise, then policy, locals, key hash
                        // and modifier, each passed with its r2.f_2 value. The five e0 calls (box,
                        // column, three rows) are matched by five impl.p(true) calls, so adding or
                        // removing a node means keeping both counts equal.
                        impl.e0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.o0();
                        }
                        r2.e_2 setPolicy = r2.f_2.e;
                        j.z(impl, boxPolicy, setPolicy);
                        r2.e_2 setLocals = r2.f_2.d;
                        j.z(impl, boxLocals, setLocals);
                        Integer boxKeyHashBoxed = boxKeyHash;
                        r2.e_2 setKeyHash = r2.f_2.f;
                        // The box passes its key hash through j.t and j.w separately; the later
                        // nodes do this step in one t1.a_2.p call with the same setter and
                        // applier.
                        j.t(impl, boxKeyHashBoxed, setKeyHash);
                        r2.d_2 applyKeyHash = r2.f_2.g;
                        j.w(impl, applyKeyHash);
                        r2.e_2 setModifier = r2.f_2.c;
                        j.z(impl, boxModifier, setModifier);
                        // Column node
                        s1.f_2 horizontalAlignment = s1.c_2.n;
                        // The column measures with h_2.c and the s1.c_2.n alignment, and holds the
                        // title, the three rows and the button.
                        v_2 columnPolicy = t_2.a(h_2.c, horizontalAlignment, impl, 48);
                        int columnKeyHash = Long.hashCode(impl.T);
                        l1_2 columnLocals = impl.l();
                        q_2 columnModifier = s1.a_2.c(impl, base);
                        impl.e0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.o0();
                        }
                        j.z(impl, columnPolicy, setPolicy);
                        j.z(impl, columnLocals, setLocals);
                        t1.a_2.p(columnKeyHash, impl, setKeyHash, impl, applyKeyHash);
                        j.z(impl, columnModifier, setModifier);
                        g3.t_2 titleWeight = g3.t_2.h;
                        m_2 titleFont = g0_2.e(sw.c_2.h(com.lanrinor.cleaner.junk.phonecleaner.app.R.font.inter_semibold, null, 14));
                        // The title string is looked up by resource id through StringResolver with
                        // the current composer, and gets top padding of scaledDp(20); titleWeight
                        // is reused later for the button text.
                        UiComponents.AppText(StringResolver.getString(impl, 2131886755), 16, z1.s_2.b, false, titleWeight, 3, titleFont, 0, null, 0.0, 0,
                                e0.b_2.v(base, 0.0F, DimensionTokens.scaledDp(20, impl, 6), 0.0F, 0.0F, 13), impl, 25008, 0, 1928);
                        // First row
                        q_2 firstRowModifier = e0.b_2.v(p1_2.c(base, 1.0F), 0.0F, DimensionTokens.scaledDp(10, impl, 6), 0.0F, 0.0F, 13);
                        s1.g_2 verticalAlignment = s1.c_2.k;
                        n1_2 rowArrangement = h_2.a;
                        m1_2 firstRowPolicy = k1_2.a(rowArrangement, verticalAlignment, impl, 48);
                        int firstRowKeyHash = Long.hashCode(impl.T);
                        l1_2 firstRowLocals = impl.l();
                        q_2 firstRowMaterialized = s1.a_2.c(impl, firstRowModifier);
                        impl.e0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.o0();
                        }
                        j.z(impl, firstRowPolicy, setPolicy);
                        j.z(impl, firstRowLocals, setLocals);
                        t1.a_2.p(firstRowKeyHash, impl, setKeyHash, impl, applyKeyHash);
                        j.z(impl, firstRowMaterialized, setModifier);
                        // The dot modifier takes scaledDp(18) through p1_2.i and scaledDp(5)
                        // through e0.b_2.r; the other two rows rebuild the same modifier inline
                        // with the same values, accentColor and dotShape.
                        q_2 dotModifier = e0.b_2.r(p1_2.i(base, DimensionTokens.scaledDp(18, impl, 6)), DimensionTokens.scaledDp(5, impl, 6));
                        long accentColor = ColorPalette.getPrimary();
                        n0.d_2 dotShape = n0.e_2.a;
                        e0.n_2.a(y.n_2.f(dotModifier, accentColor, dotShape), impl, 0);
                        UiComponents.AppText(StringResolver.getString(impl, 2131886401), 12, 0L, false, null, 0, null, 0, null, 0.0, 0, null, impl, 48, 0,
                                4092);
                        // Pairs with the e0 of the first row, so the dot and text between them
                        // belong to that row.
                        impl.p(true);
                        // Second row
                        q_2 secondRowModifier = e0.b_2.v(p1_2.c(base, 1.0F), 0.0F, DimensionTokens.scaledDp(10, impl, 6), 0.0F, 0.0F, 13);
                        m1_2 secondRowPolicy = k1_2.a(rowArrangement, verticalAlignment, impl, 48);
                        int secondRowKeyHash = Long.hashCode(impl.T);
                        l1_2 secondRowLocals = impl.l();
                        q_2 secondRowMaterialized = s1.a_2.c(impl, secondRowModifier);
                        impl.e0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.o0();
                        }
                        j.z(impl, secondRowPolicy, setPolicy);
                        j.z(impl, secondRowLocals, setLocals);
                        t1.a_2.p(secondRowKeyHash, impl, setKeyHash, impl, applyKeyHash);
                        j.z(impl, secondRowMaterialized, setModifier);
                        e0.n_2.a(y.n_2.f(e0.b_2.r(p1_2.i(base, DimensionTokens.scaledDp(18, impl, 6)), DimensionTokens.scaledDp(5, impl, 6)), accentColor, dotShape), impl, 0);
                        UiComponents.AppText(StringResolver.getString(impl, 2131886224), 12, 0L, false, null, 0, null, 0, null, 0.0, 0, null, impl, 48, 0,
                                4092);
                        impl.p(true);
                        // Third row
                        q_2 thirdRowModifier = e0.b_2.v(p1_2.c(base, 1.0F), 0.0F, DimensionTokens.scaledDp(10, impl, 6), 0.0F, 0.0F, 13);
                        m1_2 thirdRowPolicy = k1_2.a(rowArrangement, verticalAlignment, impl, 48);
                        int thirdRowKeyHash = Long.hashCode(impl.T);
                        l1_2 thirdRowLocals = impl.l();
                        q_2 thirdRowMaterialized = s1.a_2.c(impl, thirdRowModifier);
                        impl.e0();
                        if (impl.S) {
                            impl.k(nodeFactory);
                        } else {
                            impl.o0();
                        }
                        j.z(impl, thirdRowPolicy, setPolicy);
                        j.z(impl, thirdRowLocals, setLocals);
                        t1.a_2.p(thirdRowKeyHash, impl, setKeyHash, impl, applyKeyHash);
                        j.z(impl, thirdRowMaterialized, setModifier);
                        e0.n_2.a(y.n_2.f(e0.b_2.r(p1_2.i(base, DimensionTokens.scaledDp(18, impl, 6)), DimensionTokens.scaledDp(5, impl, 6)), accentColor, dotShape), impl, 0);
                        UiComponents.AppText(StringResolver.getString(impl, 2131886124), 12, 0L, false, null, 0, null, 0, null, 0.0, 0, null, impl, 48, 0,
                                4092);
                        impl.p(true);
                        // Button
                        float bottomPadding = DimensionTokens.scaledDp(25, impl, 6);
                        // The button modifier is built inside out: padding of scaledDp(20) and
                        // bottomPadding via e0.b_2.v, fraction 1.0, scaledDp(30) via e0.b_2.t,
                        // scaledDp(35) through p1_2.e, and finally a scaledDp(24) shape through
                        // w1.f_2.a.
                        q_2 buttonModifier = w1.f_2.a(p1_2.e(e0.b_2.t(p1_2.c(e0.b_2.v(base, 0.0F, DimensionTokens.scaledDp(20, impl, 6), 0.0F, bottomPadding, 5),
                                1.0F), DimensionTokens.scaledDp(30, impl, 6), 0.0F, 2), DimensionTokens.scaledDp(35, impl, 6)),
                                n0.e_2.a(DimensionTokens.scaledDp(24, impl, 6)));
                        String buttonText = StringResolver.getString(impl, 2131886716);
                        Function0 callback = this.onClick;
                        // The click wrapper is rebuilt only when impl.f reports callback as
                        // changed or the value from impl.P is the e1.n_2.a marker, and impl.l0
                        // stores the new one; otherwise the stored CallbackAction is reused, so
                        // the button gets the same instance while onClick stays the same.
                        boolean callbackChanged = impl.f(callback);
                        Object remembered = impl.P();
                        if (callbackChanged || remembered == e1.n_2.a) {
                            remembered = new CallbackAction(22, callback);
                            impl.l0(remembered);
                        }
                        UiComponents.FilledButton(buttonText, buttonModifier, accentColor, 0, 0L, 0L, 0, 14, titleWeight, null, (Function0) remembered, impl, 113246208, 0, 632);
                        // These two calls pair with the e0 calls of the column and then the box,
                        // in that order.
                        impl.p(true);
                        impl.p(true);
                    } else {
                        impl.V();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    o_2 p2 = (o_2) composer;
                    ((Integer) arg).getClass();
                    // The forwarding bodies use the Integer only for the getClass null check and
                    // always pass j.B(1) as the changed argument.
                    int changed = j.B(1);
                    SettingsComposables.ActionButton(this.onClick, p2, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    o_2 p3 = (o_2) composer;
                    ((Integer) arg).getClass();
                    int changed = j.B(1);
                    Prompts.RateButton(this.onClick, p3, changed);
                    return Unit.INSTANCE;
                }
            // Any kind other than 0, 1 or 2 lands here.
            default:
                {
                    o_2 p4 = (o_2) composer;
                    ((Integer) arg).getClass();
                    int changed = j.B(1);
                    PrivacyScreenKt.primaryButton(this.onClick, p4, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
