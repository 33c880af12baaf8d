/*
 * Lays out one clickable card through the composer passed to invoke: an optional hint label, then
 * a column holding a row (icon plus two stacked text lines), a spacer and a green ClickableText at
 * the bottom. All six constructor values are read again on every invoke. iconRes picks the icon,
 * subtitleRes and buttonRes give the two stacked lines, titleRes gives the bottom ClickableText,
 * showHint decides whether the label is drawn, and onAction feeds both click handlers. Each nested
 * layout repeats one fixed sequence of composer calls ending in e0, and each e0 is matched by a
 * later p(true). invoke always returns Unit.INSTANCE.
 */
package app.congratulations;

import app.network.DimensionTokens;

import app.screens.ScreenUtils;
import app.ui2.ColorPalette;
import app.ui2.UiComponents;
import app.util3.UiUtils;

import e0.k1_2;
import e0.m1_2;
import e0.p1_2;
import e0.r_2;
import e0.v_2;

import e1.l1_2;
import e1.o_2;
import e1.s_2;

import g3.m_2;
import g3.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.lambdas.r0_2;

import app.util3.g0_2;

import r2.y_2;

import s1.n_2;
import s1.q_2;

public final class JunkScreenContent implements Function2 {
    public final Function0 onAction;
    public final boolean showHint;
    public final int titleRes;
    public final int iconRes;
    public final int subtitleRes;
    public final int buttonRes;

    public JunkScreenContent(
            Function0 onAction,
            boolean showHint,
            int titleRes,
            int iconRes,
            int subtitleRes,
            int buttonRes
    ) {
        this.onAction = onAction;
        this.showHint = showHint;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.subtitleRes = subtitleRes;
        this.buttonRes = buttonRes;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o_2 composerBase = (o_2) composerObject;
        int changed = (Integer) changedObject;
        // Only the two low bits of changed decide shouldCompose; low bits equal to 2 make it false
        // (e.g. changed 6). S receives bit 0 and this flag, and when S returns false the else
        // branch calls V and no layout is built.
        boolean shouldCompose = (changed & 3) != 2;
        s_2 composer = (s_2) composerBase;
        if (composer.S(changed & 1, shouldCompose)) {
            q_2 outerModifier = p1_2.c(n_2.a, 1.0F);

            Function0 callback = onAction;
            boolean matches = composer.f(callback);
            Object state = composer.P();
            // A new ActionWrapper is built and passed to l0 only when f reports true for the
            // current callback or P returns the e1.n_2.a marker; otherwise the object P returned
            // is used as it is.
            if (matches || state == e1.n_2.a) {
                state = new actions.ActionWrapper(29, callback);
                composer.l0(state);
            }
            q_2 clickable = UiComponents.clickEffect(outerModifier, 14, 0L, 0.0F, 0L, (Function0) state, 14);
            r0_2 innerPolicy = e0.n_2.d(s1.c_2.a, false);
            // The layout sequence starts here and repeats for each of the four layouts below: hash
            // of T, l(), s1.a_2.c on the modifier, then e0, then k or o0, then the writes. The
            // values are taken before e0 and written after it, in this order.
            int snapshotVersion = Long.hashCode(composer.T);
            l1_2 compositionLocalMapCurrent = composer.l();
            q_2 materialized = s1.a_2.c(composer, clickable);
            y_2 moveHandler = r2.f_2.b;
            composer.e0();

            // When the S field is set, k receives the shared moveHandler; otherwise o0 runs. The
            // same branch precedes each group of writes.
            if (composer.S) {
                composer.k(moveHandler);
            } else {
                composer.o0();
            }

            e1.j.z(composer, innerPolicy, r2.f_2.e);
            e1.j.z(composer, compositionLocalMapCurrent, r2.f_2.d);
            Integer boxedVersion = snapshotVersion;
            e1.j.t(composer, boxedVersion, r2.f_2.f);
            e1.j.w(composer, r2.f_2.g);
            e1.j.z(composer, materialized, r2.f_2.c);

            // Both branches call a0, each with its own integer key, and the single p(false) after
            // the if closes whichever branch ran.
            if (showHint) {
                composer.a0(903396669);
                t_2 fontWeight = t_2.h;
                m_2 fontFamily = g0_2.e(ScreenUtils.resourceFont(com.lanrinor.cleaner.junk.phonecleaner.app.R.font.inter_semibold, null, 14));
                String hintText = vi.a_2.j(composer, 2131886881);
                long fontColor = ColorPalette.getWhite();

                q_2 placeholderBox = r_2.a.a(n_2.a, s1.c_2.c);

                // The hint is size-10 white text in the semibold Inter font on a rosewood
                // background. The background's shape takes scaled 14 as its fourth argument, and
                // the padding is scaled 8 and 4.
                UiComponents.AppText(hintText, 10, fontColor, false, fontWeight, 0, fontFamily, 0, null, 0.0, 0, e0.b_2.s(y.n_2.f(placeholderBox, ColorPalette.getRosewood(), n0.e_2.b(0.0F, 0.0F, 0.0F, DimensionTokens.scaledDp(14, composer, 6), 7)), DimensionTokens.scaledDp(8, composer, 6), DimensionTokens.scaledDp(4, composer, 6)), composer, 24624, 0, 1960);
            } else {
                composer.a0(901198521);
            }
            composer.p(false);

            q_2 fillWidthModifier = p1_2.c(n_2.a, 1.0F);

            float verticalPadding = DimensionTokens.scaledDp(16, composer, 6);
            q_2 columnModifier = e0.b_2.s(fillWidthModifier, DimensionTokens.scaledDp(12, composer, 6), verticalPadding);
            e0.c_2 topAlignment = e0.h_2.c;
            s1.f_2 horizontalAlignment = s1.c_2.m;
            v_2 columnPolicy = e0.t_2.a(topAlignment, horizontalAlignment, composer, 0);
            int snapshotVersionReused = Long.hashCode(composer.T);
            l1_2 compositionLocalMapReused = composer.l();

            q_2 materializedFillWidth = s1.a_2.c(composer, columnModifier);
            composer.e0();

            if (composer.S) {
                composer.k(moveHandler);
            } else {
                composer.o0();
            }

            e1.j.z(composer, columnPolicy, r2.f_2.e);
            e1.j.z(composer, compositionLocalMapReused, r2.f_2.d);
            t1.a_2.p(snapshotVersionReused, composer, r2.f_2.f, composer, r2.f_2.g);
            e1.j.z(composer, materializedFillWidth, r2.f_2.c);

            q_2 iconContainer = p1_2.c(n_2.a, 1.0F);

            s1.g_2 centerVerticallyAlignment = s1.c_2.k;
            // The row uses s1.c_2.k alignment and holds, in order, the icon, a spacer and the text
            // column.
            m1_2 rowLayout = k1_2.a(e0.h_2.a, centerVerticallyAlignment, composer, 48);
            int snapshotVersionEnd = Long.hashCode(composer.T);
            l1_2 compositionLocalMapEnd = composer.l();

            q_2 materializedRow = s1.a_2.c(composer, iconContainer);
            composer.e0();

            if (composer.S) {
                composer.k(moveHandler);
            } else {
                composer.o0();
            }

            e1.j.z(composer, rowLayout, r2.f_2.e);
            e1.j.z(composer, compositionLocalMapEnd, r2.f_2.d);
            t1.a_2.p(snapshotVersionEnd, composer, r2.f_2.f, composer, r2.f_2.g);
            e1.j.z(composer, materializedRow, r2.f_2.c);

            int resourceId = iconRes;
            d2.b_2 resolvedIcon = v8.a_2.g(resourceId, 0, composer);
            // The icon modifier combines a size of scaled 35 with a shape built from scaled 6.
            q_2 iconModifier = w1.f_2.a(p1_2.i(n_2.a, DimensionTokens.scaledDp(35, composer, 6)), n0.e_2.a(DimensionTokens.scaledDp(6, composer, 6)));
            int iconFlags = d2.b_2.$stable | 0x6030;
            y.n_2.b(resolvedIcon, null, iconModifier, null, p2.h_2.a, 0.0F, null, composer, iconFlags, 104);
            UiComponents.VerticalSpacer(0, composer, 0, 1);


            // The text column reuses the outer column's alignment pair but starts from the bare
            // n_2.a modifier, with no width or padding of its own.
            v_2 textColumnPolicy = e0.t_2.a(topAlignment, horizontalAlignment, composer, 0);
            int snapshotVersionText = Long.hashCode(composer.T);
            l1_2 localMapLast = composer.l();

            q_2 rowModifier = s1.a_2.c(composer, n_2.a);
            composer.e0();
            if (composer.S) {
                composer.k(moveHandler);
            } else {
                composer.o0();
            }

            e1.j.z(composer, textColumnPolicy, r2.f_2.e);
            e1.j.z(composer, localMapLast, r2.f_2.d);
            t1.a_2.p(snapshotVersionText, composer, r2.f_2.f, composer, r2.f_2.g);
            e1.j.z(composer, rowModifier, r2.f_2.c);

            // subtitleRes gives this 12-size Inter medium line, and buttonRes gives the 10-size
            // ash line below it, 4 apart. Neither of them is the clickable text.
            UiComponents.AppText(vi.a_2.j(composer, subtitleRes), 12, 0L, true, null, 0, g0_2.e(ScreenUtils.resourceFont(com.lanrinor.cleaner.junk.phonecleaner.app.R.font.inter_medium, null, 14)), 0, null, 0.0, 0, null, composer, 3120, 0, 4020);
            int spacingD = 4;
            UiComponents.VerticalSpacer(spacingD, composer, 6, 0);
            UiComponents.AppText(vi.a_2.j(composer, buttonRes), 10, ColorPalette.getAsh(), true, null, 0, null, 0, null, 0.0, 0, null, composer, 3120, 0, 4080);

            // These two p(true) calls match the e0 of the text column and then the row. The two
            // after ClickableText match the outer column and then the clickable box, so the four
            // p(true) calls pair one for one with the four e0 calls.
            composer.p(true);
            composer.p(true);

            UiComponents.VerticalSpacer(15, composer, 6, 0);

            q_2 fillWidthBlock = p1_2.c(n_2.a, 1.0F);

            // titleRes supplies the label of the green ClickableText at the bottom, not a heading.
            String resolved = vi.a_2.j(composer, titleRes);
            long actionColor = ColorPalette.getGreen();

            Function0 actionCallback = onAction;
            boolean invalidated = composer.f(actionCallback);
            Object nextActionRunner = composer.P();
            // This uses the same reuse check as the outer handler, but the stored object is
            // ActionRunner kind 0, whose invoke calls onAction directly.
            if (invalidated || nextActionRunner == e1.n_2.a) {
                nextActionRunner = new ActionRunner(0, actionCallback);
                composer.l0(nextActionRunner);
            }

            UiComponents.ClickableText(resolved, fillWidthBlock, actionColor, 35, 0L, 0L, 0, 12, null, null, (Function0) nextActionRunner, composer, 12586032, 0, 880);

            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
