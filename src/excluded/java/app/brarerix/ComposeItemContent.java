/*
 * Renders one list element, picked from items by index, as composable content whose shape depends
 * on the mode fixed at construction. invoke casts its four arguments to a scope, an index, a
 * Composer and an int of flag bits. It folds two Composer call results into those bits, and only
 * when the S check passes does it read items.get(index) and emit content; otherwise it calls V.
 * Modes 0 and 1 pass an AppDataUsageModel to AppHelpers.ListItemContent. Mode 2 builds an
 * icon-and-title row from a LazyRowData, and every other mode builds a name-and-value row from a
 * DeviceInfoModel.
 */
package app.brarerix;

import app.datausage.AppDataUsageModel;
import app.device2.DeviceInfoModel;
import app.network.DimensionTokens;
import app.ui.helpers.AppHelpers;
import app.ui.lazyrow.LazyRowData;
import app.ui2.ColorPalette;
import app.ui2.UiComponents;

import com.lanrinor.cleaner.junk.phonecleaner.app.R;

import e0.h_2;
import e0.k1_2;
import e0.m1_2;
import e0.p1_2;

import e1.Composer;
import e1.ComposerImpl;
import e1.j;
import e1.l1_2;

import java.util.List;

import kotlin.Unit;

import app.util3.g0_2;

import r2.y_2;

public final class ComposeItemContent implements ou.c_2 {
    /**
     * Element type must match the mode: AppDataUsageModel for 0 and 1, LazyRowData for 2,
     * DeviceInfoModel otherwise; a mismatch throws ClassCastException at the cast, and an index
     * outside the list throws from List.get.
     */
    public final List items;
    /**
     * Only 0, 1 and 2 have their own branches, so 3 or -1 both render DeviceInfoModel rows.
     */
    public final int mode;

    public ComposeItemContent(List items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (mode) {
            case 0:
                {
                    j0.f_2 scope = (j0.f_2) p1;
                    // p2 is read through Number.intValue, so any boxed numeric type is accepted
                    // and a fractional value is truncated toward zero.
                    int index = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int bits = ((Number) p4).intValue();
                    // Bits 2 and 4 (mask 6) are filled in only when the caller left both clear: 4
                    // when f(scope) returns true, else 2; starting from 128 with a true result
                    // gives 132.
                    if ((bits & 6) == 0) {
                        bits |= ((ComposerImpl) composer).f(scope) ? 4 : 2;
                    }
                    // Mask 0x30 covers bits 16 and 32 in the same way, using d(index): true adds
                    // 32, false adds 16.
                    if ((bits & 0x30) == 0) {
                        bits |= ((ComposerImpl) composer).d(index) ? 32 : 16;
                    }
                    // skip recomposition unless the scope or index changed
                    if (((ComposerImpl) composer).S(bits & 1, (bits & 0x93) != 146)) {
                        // S received bits & 1 and whether bits & 0x93 (147 = 1+2+16+128) differs
                        // from 146 (2+16+128); from caller bits 128 with both calls false the bits
                        // are 146 and the test is false, while a true f makes them 148, masked
                        // 144, and the test is true.
                        AppDataUsageModel model = (AppDataUsageModel) items.get(index);
                        ((ComposerImpl) composer).a0(-1092080319);
                        AppHelpers.ListItemContent(model, (Composer) composer, 0);
                        ((ComposerImpl) composer).p(false);
                    } else {
                        ((ComposerImpl) composer).V();
                    }
                    return Unit.INSTANCE;
                }
            // Same steps as case 0, including the flag folding and ListItemContent call; the only
            // difference is the constant passed to a0.
            case 1:
                {
                    j0.f_2 scope = (j0.f_2) p1;
                    int index = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int bits = ((Number) p4).intValue();
                    if ((bits & 6) == 0) {
                        bits |= ((ComposerImpl) composer).f(scope) ? 4 : 2;
                    }
                    if ((bits & 0x30) == 0) {
                        bits |= ((ComposerImpl) composer).d(index) ? 32 : 16;
                    }
                    if (((ComposerImpl) composer).S(bits & 1, (bits & 0x93) != 146)) {
                        AppDataUsageModel model = (AppDataUsageModel) items.get(index);
                        ((ComposerImpl) composer).a0(-1501470001);
                        AppHelpers.ListItemContent(model, (Composer) composer, 0);
                        ((ComposerImpl) composer).p(false);
                    } else {
                        ((ComposerImpl) composer).V();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    j0.f_2 scope = (j0.f_2) p1;
                    int index = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int bits = ((Number) p4).intValue();
                    if ((bits & 6) == 0) {
                        bits |= ((ComposerImpl) composer).f(scope) ? 4 : 2;
                    }
                    if ((bits & 0x30) == 0) {
                        bits |= ((ComposerImpl) composer).d(index) ? 32 : 16;
                    }
                    if (((ComposerImpl) composer).S(bits & 1, (bits & 0x93) != 146)) {
                        // Each LazyRowData supplies only its title to the row built below; the
                        // icon is the same for every index.
                        LazyRowData rowData = (LazyRowData) items.get(index);
                        ((ComposerImpl) composer).a0(1015120694);
                        s1.n_2 defaultModifier = s1.n_2.a;
                        s1.q_2 fillWidthModifier = p1_2.c(defaultModifier, 1.0f);
                        s1.g_2 verticalAlignment = s1.c_2.k;
                        // A row filling the width with the call icon sized through
                        // DimensionTokens.scaledDp(20, 6), a vertical spacer, then rowData.title in
                        // ColorPalette.getWhite().
                        m1_2 rowMeasurePolicy = k1_2.a(h_2.a, verticalAlignment, (Composer) composer, 48);
                        // Long.hashCode folds the composer's T field into an int as (int)(T ^ (T
                        // >>> 32)); for T = 1 that is 1.
                        int hash = Long.hashCode(((ComposerImpl) composer).T);
                        l1_2 composeLocalMap = ((ComposerImpl) composer).l();
                        s1.q_2 materializedModifier = s1.a_2.c((Composer) composer, fillWidthModifier);
                        y_2 nodeFactory = r2.f_2.b;
                        ((ComposerImpl) composer).e0();
                        // This reads the boolean field S, not the method S called above; it
                        // decides between handing nodeFactory to k and calling o0, and nodeFactory
                        // is used only in the first branch.
                        if (((ComposerImpl) composer).S) {
                            ((ComposerImpl) composer).k(nodeFactory);
                        } else {
                            ((ComposerImpl) composer).o0();
                        }
                        // These five j calls run after e0 and the branch above, in the order
                        // measure policy, local map, hash, g, then the materialized modifier, each
                        // paired with a distinct r2.f_2 field.
                        j.z(composer, rowMeasurePolicy, r2.f_2.e);
                        j.z(composer, composeLocalMap, r2.f_2.d);
                        j.t(composer, hash, r2.f_2.f);
                        j.w(composer, r2.f_2.g);
                        j.z(composer, materializedModifier, r2.f_2.c);
                        // The icon comes from R.drawable.ic_call through v8.a_2.g with a null
                        // second argument; the trailing ints are d2.b_2.$stable | 0x30 and 120.
                        y.n_2.b(v8.a_2.g(R.drawable.ic_call, 0, (Composer) composer), null, p1_2.i(defaultModifier, DimensionTokens.scaledDp(20, (Composer) composer, 6)), null, null, 0.0f, null, (Composer) composer, d2.b_2.$stable | 0x30, 120);
                        UiComponents.VerticalSpacer(0, (Composer) composer, 0, 1);
                        // The title is drawn at size 12 with 48 and 4088 as trailing ints; after
                        // it come p(true) and then p(false), one more closing call than in cases 0
                        // and 1.
                        UiComponents.AppText(rowData.title, 12, ColorPalette.getWhite(), false, null, 0, null, 0, null, 0.0, 0, null, (Composer) composer, 48, 0, 4088);
                        ((ComposerImpl) composer).p(true);
                        ((ComposerImpl) composer).p(false);
                    } else {
                        ((ComposerImpl) composer).V();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // This branch casts p1 to g0.c_2 rather than j0.f_2, so the scope object
                    // passed in differs from the other three modes.
                    g0.c_2 scope = (g0.c_2) p1;
                    int index = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int bits = ((Number) p4).intValue();
                    if ((bits & 6) == 0) {
                        bits |= ((ComposerImpl) composer).f(scope) ? 4 : 2;
                    }
                    if ((bits & 0x30) == 0) {
                        bits |= ((ComposerImpl) composer).d(index) ? 32 : 16;
                    }
                    if (((ComposerImpl) composer).S(bits & 1, (bits & 0x93) != 146)) {
                        DeviceInfoModel info = (DeviceInfoModel) items.get(index);
                        ((ComposerImpl) composer).a0(2107368834);
                        s1.q_2 defaultModifier = p1_2.c(s1.n_2.a, 1.0f);
                        float horizontalPadding = DimensionTokens.scaledDp(8, (Composer) composer, 6);
                        // Both padding values come from separate DimensionTokens.scaledDp(8, 6) calls.
                        // They stay equal only while both calls keep the same arguments.
                        s1.q_2 paddedModifier = e0.b_2.s(defaultModifier, DimensionTokens.scaledDp(8, (Composer) composer, 6), horizontalPadding);
                        // The row uses h_2.g with flag 54, where mode 2 used h_2.a with 48, so the
                        // two row shapes are arranged differently.
                        m1_2 rowMeasurePolicy = k1_2.a(h_2.g, s1.c_2.k, (Composer) composer, 54);
                        int hash = Long.hashCode(((ComposerImpl) composer).T);
                        l1_2 composeLocalMap = ((ComposerImpl) composer).l();
                        s1.q_2 materializedModifier = s1.a_2.c((Composer) composer, paddedModifier);
                        y_2 nodeFactory = r2.f_2.b;
                        ((ComposerImpl) composer).e0();
                        if (((ComposerImpl) composer).S) {
                            ((ComposerImpl) composer).k(nodeFactory);
                        } else {
                            ((ComposerImpl) composer).o0();
                        }
                        j.z(composer, rowMeasurePolicy, r2.f_2.e);
                        j.z(composer, composeLocalMap, r2.f_2.d);
                        j.t(composer, hash, r2.f_2.f);
                        j.w(composer, r2.f_2.g);
                        j.z(composer, materializedModifier, r2.f_2.c);
                        g3.t_2 fontWeight = g3.t_2.h;
                        // The name uses inter_semibold with fontWeight h. The value below uses
                        // inter_regular in ColorPalette.getGold().
                        g3.m_2 fontFamily = g0_2.e(sw.c_2.h(R.font.inter_semibold, null, 14));
                        // The name is drawn at size 12 with colour 0L, 24624 and 4012 as trailing
                        // ints, unlike the value text, which passes an explicit gold colour.
                        UiComponents.AppText(info.name, 12, 0L, false, fontWeight, 0, fontFamily, 0, null, 0.0, 0, null, (Composer) composer, 24624, 0, 4012);
                        // VerticalSpacer gets 5 and 6 here, where mode 2 passes 0 and 0 with a
                        // final 1.
                        UiComponents.VerticalSpacer(5, (Composer) composer, 6, 0);
                        String displayValue = info.value;
                        g3.m_2 fontFamily2 = g0_2.e(sw.c_2.h(R.font.inter_regular, null, 14));
                        // The value text is size 11, one step smaller than the name, with 48 and
                        // 4024 as trailing ints.
                        UiComponents.AppText(displayValue, 11, ColorPalette.getGold(), false, null, 0, fontFamily2, 0, null, 0.0, 0, null, (Composer) composer, 48, 0, 4024);
                        ((ComposerImpl) composer).p(true);
                        ((ComposerImpl) composer).p(false);
                    } else {
                        ((ComposerImpl) composer).V();
                    }
                    // Every branch returns Unit.INSTANCE whether it emitted content or called V.
                    return Unit.INSTANCE;
                }
        }
    }
}
