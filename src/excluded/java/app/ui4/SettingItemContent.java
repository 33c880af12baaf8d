/*
 * Draws one summary row for a chart Entry, in one of two ways chosen by constructor. Mode 0 builds
 * the row directly in this class through ComposerImpl calls. Mode 1 delegates to
 * MediaStoreUris.EntrySummary with the same five captured values. In mode 0, enabled chooses the
 * layout. When it is false, the row holds a column with the title and formatted subtitle, then a
 * spacer, then an indicator. When it is true, the row holds an EntryGradientBar and then a padded
 * column with one indicator whose text joins the title and the formatted subtitle. checked decides
 * colours, icons and rotation in both layouts.
 */
package app.ui4;

import app.network.AppUtils;
import app.network.DimensionTokens;
import app.screens.ScreenUtils;
import app.tasks.TextFormatter;
import app.ui2.ColorPalette;
import app.ui2.ComposeUiHelper;
import app.ui2.UiComponents;

import com.github.mikephil.charting.data.Entry;
import com.google.protobuf.q2_2;

import e0.Arrangement;
import e0.ArrangementDefaults;
import e0.ArrangementSpec;
import e0.BoxLayout;
import e0.BoxPolicyFactory;
import e0.LayoutFactory;
import e0.ModifierFactory;
import e0.RowKt;
import e0.RowLayout;

import e1.ComposeUtils;
import e1.Composer;
import e1.ComposerImpl;
import e1.CompositionLocalMap;

import f0.PreconditionChecker;

import g3.FontFamily;
import g3.FontWeightTokens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util3.UiUtils;

import r2.ComposeNodeCompanion;
import r2.ComposeNodeFactories;
import r2.ComposeNodeFactory;
import r2.ComposeNodeKey;
import r2.ComposeNodeModifierKey;

import s1.AlignmentTokens;
import s1.ComposeBlock;
import s1.ComposeDefaults;
import s1.HorizontalAlignment;
import s1.ModifierLayoutHelper;
import s1.VerticalAlignment;

import t1.BooleanHashHelper;

import wg.MediaStoreUris;

import z1.ColorScheme;

public final class SettingItemContent implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final boolean checked;
    public final Entry entry;
    public final String title;
    public final String subtitle;

    /**
     * The five-argument constructor gives mode 0, the layout built in invoke below.
     */
    public SettingItemContent(boolean z, boolean z2, Entry entry, String str, String str2) {
        this.mode = 0;
        this.enabled = z;
        this.checked = z2;
        this.entry = entry;
        this.title = str;
        this.subtitle = str2;
    }

    /**
     * The trailing int only distinguishes this overload from the other and is not stored. It gives
     * mode 1, which delegates to EntrySummary.
     */
    public SettingItemContent(boolean z, boolean z2, Entry entry, String str, String str2, int i) {
        this.mode = 1;
        this.enabled = z;
        this.checked = z2;
        this.entry = entry;
        this.title = str;
        this.subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                HorizontalAlignment horizontalAlignment = AlignmentTokens.k;
                // Only the low two bits of the incoming Integer matter here. For example, 2 gives
                // false and 3 gives true, and both results, together with bit 0, go to
                // composerImpl.S.
                boolean shouldCompose = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // If S returns false, the whole layout is skipped and only composerImpl.V runs, in
                // the else branch at the end.
                if (composerImpl.S(changedBit, shouldCompose)) {
                    Arrangement arrangement = ModifierFactory.c;
                    VerticalAlignment verticalAlignment = AlignmentTokens.n;
                    ArrangementSpec spacing = ArrangementDefaults.e;
                    // The row uses the same spacing spec that the disabled-state column reuses
                    // below, so changing it affects both.
                    RowLayout rowMeasure = RowKt.a(spacing, verticalAlignment, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionLocalMap theme = composerImpl.l();
                    ComposeBlock modifier = ModifierLayoutHelper.c(composerImpl, arrangement);
                    ComposeNodeCompanion.zo.getClass();
                    ComposeNodeFactory factory = ComposeNodeFactories.b;
                    // This setup is repeated for each nested column below. e0, then k(factory) or
                    // o0 depending on composerImpl.S, then the layout policy, the locals map, the
                    // hash code and the modifier, each applied with its ComposeNodeFactories key
                    // in this order.
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.o0();
                    }
                    ComposeNodeKey key = ComposeNodeFactories.e;
                    ComposeUtils.z(composerImpl, rowMeasure, key);
                    ComposeNodeKey key2 = ComposeNodeFactories.d;
                    ComposeUtils.z(composerImpl, theme, key2);
                    ComposeNodeKey key3 = ComposeNodeFactories.f;
                    Integer boxedHashCode = hashCode;
                    ComposeUtils.t(composerImpl, boxedHashCode, key3);
                    ComposeNodeModifierKey nodeModifierKey = ComposeNodeFactories.g;
                    ComposeUtils.w(composerImpl, nodeModifierKey);
                    ComposeNodeKey key4 = ComposeNodeFactories.c;
                    ComposeUtils.z(composerImpl, modifier, key4);
                    ComposeDefaults baseModifier = ComposeDefaults.a;
                    // The two branches open with different a0 keys, so Compose can tell the
                    // enabled layout from the disabled one.
                    if (!this.enabled) {
                        composerImpl.a0(-1128478834);
                        // The column gets a fill modifier of 1.0 from ModifierFactory.c, which
                        // leaves the spacer and indicator after it at their own size.
                        ComposeBlock columnModifier = ModifierFactory.c(baseModifier, 1.0f);
                        BoxLayout columnPolicy = BoxPolicyFactory.a(spacing, horizontalAlignment, composerImpl, 54);
                        int hashCode2 = Long.hashCode(composerImpl.T);
                        CompositionLocalMap theme2 = composerImpl.l();
                        ComposeBlock columnNodeModifier = ModifierLayoutHelper.c(composerImpl, columnModifier);
                        composerImpl.e0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.o0();
                        }
                        ComposeUtils.z(composerImpl, columnPolicy, key);
                        ComposeUtils.z(composerImpl, theme2, key2);
                        BooleanHashHelper.p(hashCode2, composerImpl, key3, composerImpl, nodeModifierKey);
                        ComposeUtils.z(composerImpl, columnNodeModifier, key4);
                        // The title is drawn at size 18 in inter_medium. The subtitle below is
                        // drawn at size 14 in inter_semibold and passes through
                        // ComposeUiHelper.formatValue first. The 5 passed to VerticalSpacer
                        // separates the two.
                        FontFamily fontFamily = UiUtils.fontFamilyOf(ScreenUtils.resourceFont(com.lanrinor.cleaner.junk.phonecleaner.app.R.font.inter_medium, null, 14));
                        String str = this.title;
                        // checked picks the first ColorScheme of either the active or the inactive
                        // palette. The same choice is repeated for every coloured element in both
                        // branches.
                        UiComponents.AppText(str, 18, this.checked ? ((ColorScheme) ColorPalette.getActiveColors().get(0)).a : ((ColorScheme) ColorPalette.getInactiveColors().get(0)).a, false, FontWeightTokens.h, 0, fontFamily, 0, null, 0.0d, 0, null, composerImpl, 24624, 0, 4008);
                        UiComponents.VerticalSpacer(5, composerImpl, 6, 0);
                        FontFamily fontFamily2 = UiUtils.fontFamilyOf(ScreenUtils.resourceFont(com.lanrinor.cleaner.junk.phonecleaner.app.R.font.inter_semibold, null, 14));
                        String str2 = this.subtitle;
                        UiComponents.AppText(ComposeUiHelper.formatValue(str2), 14, this.checked ? ((ColorScheme) ColorPalette.getActiveColors().get(0)).a : ((ColorScheme) ColorPalette.getInactiveColors().get(0)).a, false, FontWeightTokens.h, 0, fontFamily2, 0, null, 0.0d, 0, null, composerImpl, 24624, 0, 4008);
                        // This p(true) follows both texts, so the FillSpacer and the indicator are
                        // emitted after the column, not inside it.
                        composerImpl.p(true);
                        UiComponents.FillSpacer(0, composerImpl, 0, 1);
                        // checked picks both the icon id and the description id, and the rotation
                        // is 180 when checked and 360 otherwise. The disabled branch uses
                        // ColorPalette.getNeutralColor for the indicator's sixth argument, where
                        // the enabled branch repeats the checked colour.
                        int i = this.checked ? 2131231124 : 2131231125;
                        long j = this.checked ? ((ColorScheme) ColorPalette.getActiveColors().get(0)).a : ((ColorScheme) ColorPalette.getInactiveColors().get(0)).a;
                        int i2 = this.checked ? 2131886293 : 2131887018;
                        MediaStoreUris.IndicatorLabel(null, i, j, i2, null, ColorPalette.getNeutralColor(), this.checked ? 180.0f : 360.0f, composerImpl, 24576, 1);
                        composerImpl.p(false);
                    } else {
                        composerImpl.a0(-1126545643);
                        // The gradient bar comes before the padded column in the row, with a fixed
                        // index of 70 regardless of the entry.
                        AppUtils.EntryGradientBar(this.checked, this.entry, 70, composerImpl, 384);
                        // The horizontal padding comes from DimensionTokens.scaledDp(6, …),
                        // applied on top of the same fill modifier.
                        ComposeBlock paddedModifier = LayoutFactory.t(ModifierFactory.c(baseModifier, 1.0f), DimensionTokens.scaledDp(6, composerImpl, 6), 0.0f, 2);
                        BoxLayout columnPolicy2 = BoxPolicyFactory.a(ArrangementDefaults.a, horizontalAlignment, composerImpl, 48);
                        int hashCode3 = Long.hashCode(composerImpl.T);
                        CompositionLocalMap theme3 = composerImpl.l();
                        ComposeBlock columnNodeModifier2 = ModifierLayoutHelper.c(composerImpl, paddedModifier);
                        composerImpl.e0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.o0();
                        }
                        ComposeUtils.z(composerImpl, columnPolicy2, key);
                        ComposeUtils.z(composerImpl, theme3, key2);
                        BooleanHashHelper.p(hashCode3, composerImpl, key3, composerImpl, nodeModifierKey);
                        ComposeUtils.z(composerImpl, columnNodeModifier2, key4);
                        ComposeBlock fillModifier = ModifierFactory.c(baseModifier, 1.0f);
                        float f = 1.0f;
                        // The weight is fixed at 1.0 here. The guard rejects only a weight of zero
                        // or below, through PreconditionChecker.
                        if (!(f > 0.0f)) {
                            PreconditionChecker.a("invalid weight; must be greater than zero");
                        }
                        ComposeBlock weightedModifier = q2_2.n(f, true, fillModifier);
                        int i3 = this.checked ? 2131231124 : 2131231125;
                        long j2 = this.checked ? ((ColorScheme) ColorPalette.getActiveColors().get(0)).a : ((ColorScheme) ColorPalette.getInactiveColors().get(0)).a;
                        int i4 = this.checked ? 2131886294 : 2131887019;
                        // The indicator text has the form "title formatted-subtitle" with one
                        // space between. For example, title "Photos" and subtitle "12" give
                        // "Photos " followed by the formatted "12".
                        String label = TextFormatter.concat(this.title, " ", ComposeUiHelper.formatValue(this.subtitle));
                        MediaStoreUris.IndicatorLabel(weightedModifier, i3, j2, i4, label, this.checked ? ((ColorScheme) ColorPalette.getActiveColors().get(0)).a : ((ColorScheme) ColorPalette.getInactiveColors().get(0)).a, this.checked ? 180.0f : 360.0f, composerImpl, 0, 0);
                        // Two closing p calls here, against one in the disabled branch, match the
                        // extra column that this branch opens inside the row.
                        composerImpl.p(true);
                        composerImpl.p(false);
                    }
                    // This p(true) follows both branches and closes the row that was opened before
                    // the enabled check.
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Mode 1 forwards the same five fields in the same order. The incoming Integer is
                // not used; a fixed constant goes through ComposeUtils.B instead.
                MediaStoreUris.EntrySummary(this.enabled, this.checked, this.entry, this.title, this.subtitle, composer2, ComposeUtils.B(55));
                return Unit.INSTANCE;
        }
    }
}
