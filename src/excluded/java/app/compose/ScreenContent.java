/*
 * Builds a compose UI for a star-rating prompt as a Function2 that takes a composer and a
 * change-flags int. One class serves two bodies, picked by the constructor's last argument. Branch
 * 0 calls l4_2.a with a nested ScreenContent built from the same captured values but with branch
 * 1, so every value reaches the inner body unchanged. Branch 1 lays out an icon, a title, a fixed
 * orange line, a row of five tappable stars and a full-width green button. The stars and the
 * button read the starRating captured at construction, so a different rating shows only once a new
 * instance is built.
 */
package app.compose;

import android.content.Context;

import app.common.ComposeExtras;
import app.network.DimensionTokens;
import app.icons.IconResolver;
import app.lambda.BranchFunction0;
import cleaner.CleanerPreferences;
import app.strings.StringResolver;
import app.ui2.ColorPalette;
import app.ui2.UiComponents;

import app.ui.b0_2;
import app.ui.l4_2;

import e0.h_2;
import e0.k1_2;
import e0.m1_2;
import e0.p1_2;
import e0.t_2;
import e0.v_2;

import e1.b1_2;
import e1.j;
import e1.l1_2;
import e1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m1.i_2;

import n0.e_2;

import r2.g_2;
import r2.y_2;

import s1.f_2;
import s1.n_2;
import s1.q_2;

public final class ScreenContent implements Function2 {
    /**
     * Selects the body in invoke: 0 for the outer wrapper, any other value for the rating content.
     */
    public final int branch;
    public final Context context;
    public final int resId;
    public final b1_2 state;
    public final Function0 onClick;
    /**
     * Number of filled stars: stars 1 to starRating are drawn filled and amber, so 0 fills none
     * and any value of 5 or more fills all five.
     */
    public final int starRating;
    public final int titleRes;
    /**
     * Passed on to SubmitRatingAction and included in the remember check of the submit button, so
     * a different instance rebuilds that action.
     */
    public final CleanerPreferences dialogState;

    /**
     * Arguments arrive in a different order from the fields: icon resource, title resource, dialog
     * tracker, click callback, rating, context, state, and the branch last.
     */
    public ScreenContent(int i, int i2, CleanerPreferences dialogTracker, Function0 function0, int i3, Context context, b1_2 mutableState, int i4) {
        this.branch = i4;
        this.resId = i;
        this.titleRes = i2;
        this.dialogState = dialogTracker;
        this.onClick = function0;
        this.starRating = i3;
        this.context = context;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iconRes = this.resId;
        Context contextLocal = this.context;
        CleanerPreferences dialogTracker = this.dialogState;
        Function0 function0 = this.onClick;
        b1_2 state = this.state;
        int rating = this.starRating;
        int title = this.titleRes;
        switch (this.branch) {
            case 0: {
                s_2 composer = (s_2) obj;
                int intValue = (Integer) obj2;
                // A change-flags value whose low two bits equal 2 marks nothing as changed. That
                // result and bit 0 go to S, and when S returns false the body is skipped through V
                // and nothing is emitted.
                boolean shouldCompose = (intValue & 3) != 2;
                if (composer.S(intValue & 1, shouldCompose)) {
                    float dimen = DimensionTokens.scaledDp(12, composer, 6);
                    // The nested instance is rebuilt on every pass of this branch with branch 1
                    // and the same captured values, then handed to i_2.c under a fixed key as the
                    // content argument of l4_2.a.
                    l4_2.a(e0.b_2.t(n_2.a, dimen, 0.0f, 2), e_2.a(24), z1.s_2.d, 0L, 0.0f, 0.0f, i_2.c(207973251, new ScreenContent(iconRes, title, dialogTracker, function0, rating, contextLocal, state, 1), composer), composer, 12583296, 120);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                s_2 composer2 = (s_2) obj;
                int intValue2 = (Integer) obj2;
                boolean shouldCompose2 = (intValue2 & 3) != 2;
                if (composer2.S(intValue2 & 1, shouldCompose2)) {
                    float dimen2 = DimensionTokens.scaledDp(16, composer2, 6);
                    n_2 lazyDsl2 = n_2.a;
                    q_2 sizeIn = e0.b_2.s(lazyDsl2, dimen2, 25);
                    f_2 verticalAlignment = s1.c_2.n;
                    // Starts the outer node: its policy comes from t_2.a, and the composer's T
                    // hash, the current local map and the composed modifier are read before the
                    // node is opened by e0.
                    v_2 rowPolicy = t_2.a(h_2.c, verticalAlignment, composer2, 48);
                    int keyHash = Long.hashCode(composer2.T);
                    l1_2 currentCompositionLocalMap = composer2.l();
                    q_2 composed = s1.a_2.c(composer2, sizeIn);
                    g_2.zo.getClass();
                    y_2 constructor = r2.f_2.b;
                    composer2.e0();
                    // When the composer's S flag is set, a node is created with the shared
                    // constructor; otherwise o0 is called. The setters below then store policy,
                    // locals, hash and modifier, and the inner star row repeats this same
                    // sequence.
                    if (composer2.S) {
                        composer2.k(constructor);
                    } else {
                        composer2.o0();
                    }
                    r2.e_2 setPolicy = r2.f_2.e;
                    j.z(composer2, rowPolicy, setPolicy);
                    r2.e_2 setLocals = r2.f_2.d;
                    j.z(composer2, currentCompositionLocalMap, setLocals);
                    Integer hash = keyHash;
                    r2.e_2 setHash = r2.f_2.f;
                    j.t(composer2, hash, setHash);
                    r2.d_2 applyHash = r2.f_2.g;
                    j.w(composer2, applyHash);
                    r2.e_2 setModifier = r2.f_2.c;
                    j.z(composer2, composed, setModifier);
                    q_2 padding = p1_2.i(lazyDsl2, DimensionTokens.scaledDp(85, composer2, 6));
                    // Icon comes from resId, sized with the 85-unit scaled dimension, with no
                    // content description.
                    y.n_2.b(IconResolver.iconResource(iconRes, 0, composer2), null, padding, null, null, 0.0f, null, composer2, d2.b_2.$stable | 0x30, 120);
                    UiComponents.VerticalSpacer(12, composer2, 6, 0);
                    String titleText = StringResolver.stringResource(composer2, title);
                    UiComponents.SmallSemiboldText(6, 8, ColorPalette.getBlack(), composer2, null, titleText, e0.b_2.v(lazyDsl2, 0.0f, 8, 0.0f, 0.0f, 13));
                    UiComponents.VerticalSpacer(8, composer2, 6, 0);
                    // This text is a fixed string resource rather than a constructor value, shown
                    // in orange at size 12.
                    UiComponents.AppText(StringResolver.stringResource(composer2, 2131886264), 12, ColorPalette.getOrange(), false, null, 3, null, 0, null, 0.0d, 0, null, composer2, 48, 0, 4056);
                    UiComponents.VerticalSpacer(16, composer2, 6, 0);
                    q_2 paddingModifier = e0.b_2.t(lazyDsl2, 0.0f, DimensionTokens.scaledDp(25, composer2, 6), 1);
                    // Inner group for the stars, spaced by the 15-unit scaled dimension. It is
                    // closed by the p(true) after the loop, while p(false) closes the a0 group
                    // opened around the loop.
                    m1_2 box = k1_2.a(h_2.g(DimensionTokens.scaledDp(15, composer2, 6)), s1.c_2.j, composer2, 0);
                    int keyHash2 = Long.hashCode(composer2.T);
                    l1_2 currentCompositionLocalMap2 = composer2.l();
                    q_2 composed2 = s1.a_2.c(composer2, paddingModifier);
                    composer2.e0();
                    if (composer2.S) {
                        composer2.k(constructor);
                    } else {
                        composer2.o0();
                    }
                    j.z(composer2, box, setPolicy);
                    j.z(composer2, currentCompositionLocalMap2, setLocals);
                    t1.a_2.p(keyHash2, composer2, setHash, composer2, applyHash);
                    j.z(composer2, composed2, setModifier);
                    composer2.a0(-1638449615);
                    // Five clickable stars, filled up to the current rating
                    for (int star = 1; star < 6; star++) {
                        // Example with starRating 3: stars 1 to 3 take resource 2131231101 with
                        // the amber tint, and stars 4 and 5 take 2131231102 with z1.s_2.b.
                        d2.b_2 iconResource2 = IconResolver.iconResource(star <= rating ? 2131231101 : 2131231102, 0, composer2);
                        long tint = star <= rating ? ColorPalette.getAmber() : z1.s_2.b;
                        String formatIndexed = ComposeExtras.formatIndexed(star, "Star ");
                        q_2 padding2 = p1_2.i(lazyDsl2, DimensionTokens.scaledDp(30, composer2, 6));
                        // Slot read: the sentinel e1.n_2.a means nothing is stored yet, so an
                        // interaction source is created once per star slot and reused on later
                        // passes.
                        Object rememberedValue = composer2.P();
                        if (rememberedValue == e1.n_2.a) {
                            rememberedValue = new c0.i_2();
                            composer2.l0(rememberedValue);
                        }
                        c0.i_2 interactionSource = (c0.i_2) rememberedValue;
                        // The click lambda is rebuilt only when this slot's star number differs
                        // from the stored one. It captures the star number and state as branch 2
                        // of BranchFunction0 and does not depend on starRating.
                        boolean changed = composer2.d(star);
                        Object rememberedValue2 = composer2.P();
                        if (changed || rememberedValue2 == e1.n_2.a) {
                            rememberedValue2 = new BranchFunction0(star, state, 2);
                            composer2.l0(rememberedValue2);
                        }
                        b0_2.a(iconResource2, formatIndexed, y.n_2.j(padding2, interactionSource, null, false, null, (Function0) rememberedValue2, 28), tint, composer2, d2.b_2.$stable);
                    }
                    composer2.p(false);
                    composer2.p(true);
                    long buttonColor = ColorPalette.getGreen();
                    q_2 padding3 = p1_2.e(p1_2.c(lazyDsl2, 1.0f), DimensionTokens.scaledDp(40, composer2, 6));
                    String stringResource = StringResolver.stringResource(composer2, 2131886778);
                    // The submit action is rebuilt when dialogTracker, function0, rating or
                    // context differs from the previous pass; the first three checks are OR-ed
                    // before context is added.
                    boolean changed2 = composer2.h(dialogTracker) | composer2.f(function0) | composer2.d(rating);
                    boolean changed3 = changed2 | composer2.h(contextLocal);
                    Object rememberedValue3 = composer2.P();
                    if (changed3 || rememberedValue3 == e1.n_2.a) {
                        SubmitRatingAction submitAction = new SubmitRatingAction(dialogTracker, function0, rating, contextLocal, state);
                        composer2.l0(submitAction);
                        rememberedValue3 = submitAction;
                    }
                    UiComponents.ClickableText(stringResource, padding3, buttonColor, 0, 0L, 0L, 0, 0, null, null, (Function0) rememberedValue3, composer2, 0, 0, 1016);
                    // Closes the outer node opened before the icon.
                    composer2.p(true);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
