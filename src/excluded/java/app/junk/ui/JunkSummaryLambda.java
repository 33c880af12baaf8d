/*
 * Implements a two-argument Kotlin function whose invoke picks one of several UI bodies by the
 * variant field fixed at construction. Three constructors fill the same five fields: the first
 * takes the variant as a parameter, the second fixes it at 3 and the third at 0. Variants 0, 1 and
 * 2 cast target and extra and hand them, with flag and action, to a single helper each. Every
 * other variant builds a category card inline on the composer argument: icon, title, item count
 * with a type label, total byte size, a preview row, a button wired to action and an optional
 * divider.
 */
package app.junk.ui;

import android.content.Context;

import app.ui.i2_2;
import app.ui.x4_2;

import app.ui2.ColorPalette;
import app.ui2.UiComponents;

import app.media.MediaItem;
import app.media.SmartScanningModel;

import com.google.protobuf.q2_2;
import com.lanrinor.cleaner.junk.phonecleaner.app.R;

import app.cleaner.model.WaCleanerCategoryModel;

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

import app.common2.AppUtils;

import app.animation.FileSizeFormatter;

import app.settings.ui.SettingsComposables;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util3.UiUtils;

import pn.ClickCallbackLambda;

import r2.e_2;
import r2.y_2;

import s1.f_2;
import s1.g_2;
import s1.n_2;
import s1.q_2;

import app.screens.ScreenUtils;

import v8.IconResolver;

import vi.StringResolver;

import app.network.DimensionTokens;

import ads.ui.AdComposablesKt;

/**
 * Holds the values captured for one use; each invoke call returns Unit.INSTANCE whatever branch
 * runs.
 */
public final class JunkSummaryLambda implements Function2 {
    /**
     * Only 0, 1 and 2 have their own branch; any other value, including the 3 set by the second
     * constructor, takes the default branch.
     */
    public final int variant;
    /**
     * Typed Object so one class serves all variants; each branch casts target and extra to the
     * type it needs, so a variant paired with the wrong kind of value fails with
     * ClassCastException at invoke time, not here.
     */
    public final Object target;
    public final boolean flag;
    public final Function0 action;
    public final Object extra;

    /**
     * The int named unused is not stored. The extra parameter is a Function0, which matches
     * variants 1 and 2, whose branches cast extra to Function0.
     */
    public JunkSummaryLambda(Object target, boolean flag, Function0 action, Function0 extra, int unused, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
        this.action = action;
        this.extra = extra;
    }

    /**
     * Fixes the variant at 3, which reaches the default branch: the Context is used to format the
     * total size and the model supplies icon, title, items and type.
     */
    public JunkSummaryLambda(Function0 function0, boolean z10, Context context, WaCleanerCategoryModel waCleanerCategoryModel) {
        this.variant = 3;
        this.action = function0;
        this.flag = z10;
        this.target = context;
        this.extra = waCleanerCategoryModel;
    }

    /**
     * Always variant 0, whose branch needs a String target and a Function1 extra; the trailing int
     * i is ignored.
     */
    public JunkSummaryLambda(boolean z10, Function0 function0, String str, Function1 function1, int i) {
        this.variant = 0;
        this.flag = z10;
        this.action = function0;
        this.target = str;
        this.extra = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Object obj4 = this.extra;
        Object obj3 = this.target;
        switch (variant) {
            case 0: {
                String str2 = (String) obj3;
                Function1 function1 = (Function1) obj4;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                int changed = j.B(1);
                AppUtils.optionRow(flag, action, str2, function1, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                String str3 = (String) obj3;
                Function0 function02 = (Function0) obj4;
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).intValue();
                int changed = j.B(1);
                SettingsComposables.settingsItem(str3, flag, action, function02, composer2, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                SmartScanningModel smartScanningModel = (SmartScanningModel) obj3;
                Function0 function03 = (Function0) obj4;
                o_2 composer3 = (o_2) obj;
                ((Integer) obj2).intValue();
                // Unlike variants 0 and 1, which pass j.B(1), this helper receives j.B(9) as its
                // last argument.
                int changed = j.B(9);
                DimensionTokens.smartScanningItem(smartScanningModel, flag, action, function03, composer3, changed);
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) obj3;
                WaCleanerCategoryModel waCleanerCategoryModel = (WaCleanerCategoryModel) obj4;
                o_2 composer = (o_2) obj;
                // Only this branch reads the Integer: z11 is false just when its low two bits
                // equal 2 (for example 2 or 6 give false, 0, 1 and 3 give true), and bit 0 is
                // passed separately to S.
                int intValue = ((Integer) obj2).intValue();
                g_2 rowAlignment = s1.c_2.k;
                boolean z11 = (intValue & 3) != 2;
                int i5 = intValue & 1;
                s_2 composerImpl = (s_2) composer;
                // When S returns false the whole card is skipped and only V() runs in the else
                // branch below.
                if (composerImpl.S(i5, z11)) {
                    n_2 modifier = n_2.a;
                    q_2 fillWidth = p1_2.c(modifier, 1.0F);
                    e0.c_2 columnArrangement = h_2.c;
                    f_2 columnAlignment = s1.c_2.m;
                    // Every node below follows the same order: read the hash of T, call l(), build
                    // the materialized value with s1.a_2.c, call e0, call k(nodeFactory) or o0
                    // depending on the S field, then apply policy, local map, hash and modifier
                    // through the r2.f_2 setters. Each e0 here is matched by a later p(true), so
                    // adding or removing a node means keeping that pairing.
                    v_2 columnPolicy = t_2.a(columnArrangement, columnAlignment, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.T);
                    l1_2 localMap = composerImpl.l();
                    q_2 materialized = s1.a_2.c(composerImpl, fillWidth);
                    y_2 nodeFactory = r2.f_2.b;
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    e_2 setPolicy = r2.f_2.e;
                    j.z(composerImpl, columnPolicy, setPolicy);
                    e_2 setLocalMap = r2.f_2.d;
                    j.z(composerImpl, localMap, setLocalMap);
                    Integer boxedHash = hashCode;
                    e_2 setHash = r2.f_2.f;
                    j.t(composerImpl, boxedHash, setHash);
                    r2.d_2 applyHash = r2.f_2.g;
                    j.w(composerImpl, applyHash);
                    e_2 setModifier = r2.f_2.c;
                    j.z(composerImpl, materialized, setModifier);

                    // The second node sits inside the first and holds the icon, title column and
                    // size text side by side.
                    q_2 headerModifier = e0.b_2.t(p1_2.c(modifier, 1.0F), DimensionTokens.scaledDp(4, composerImpl, 6), 0.0F, 2);
                    m1_2 headerPolicy = k1_2.a(h_2.g, rowAlignment, composerImpl, 54);
                    int hashCode1 = Long.hashCode(composerImpl.T);
                    l1_2 localMap1 = composerImpl.l();
                    q_2 materialized1 = s1.a_2.c(composerImpl, headerModifier);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    j.z(composerImpl, headerPolicy, setPolicy);
                    j.z(composerImpl, localMap1, setLocalMap);
                    // Takes the same hash and the two setters that the outer node passes
                    // separately to j.t and j.w.
                    t1.a_2.p(hashCode1, composerImpl, setHash, composerImpl, applyHash);
                    j.z(composerImpl, materialized1, setModifier);

                    q_2 titleFill = p1_2.c(modifier, 1.0F);
                    if (!(1.0F > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The third node is given weight 1.0F with fill true and wraps the icon and
                    // the label column.
                    q_2 weighted = q2_2.n(1.0F, true, titleFill);
                    m1_2 titlePolicy = k1_2.a(h_2.a, rowAlignment, composerImpl, 48);
                    int hashCode2 = Long.hashCode(composerImpl.T);
                    l1_2 localMap2 = composerImpl.l();
                    q_2 materialized2 = s1.a_2.c(composerImpl, weighted);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    j.z(composerImpl, titlePolicy, setPolicy);
                    j.z(composerImpl, localMap2, setLocalMap);
                    t1.a_2.p(hashCode2, composerImpl, setHash, composerImpl, applyHash);
                    j.z(composerImpl, materialized2, setModifier);

                    int iconRes = waCleanerCategoryModel.iconRes;
                    ArrayList arrayList = waCleanerCategoryModel.items;
                    // The icon comes from the model's iconRes; both 60 and 10 go through
                    // DimensionTokens.scaledDp before use.
                    y.n_2.b(IconResolver.painter(iconRes, 0, composerImpl), null,
                            e0.b_2.r(p1_2.i(modifier, DimensionTokens.scaledDp(60, composerImpl, 6)), DimensionTokens.scaledDp(10, composerImpl, 6)),
                            null, null, 0.0F, null, composerImpl, d2.b_2.$stable | 0x30, 120);

                    // The fourth node stacks the title above the count line.
                    q_2 labelModifier = e0.b_2.v(modifier, 0.0F, DimensionTokens.scaledDp(10, composerImpl, 6), 0.0F, 0.0F, 13);
                    v_2 labelPolicy = t_2.a(columnArrangement, columnAlignment, composerImpl, 0);
                    int hashCode3 = Long.hashCode(composerImpl.T);
                    l1_2 localMap3 = composerImpl.l();
                    q_2 materialized3 = s1.a_2.c(composerImpl, labelModifier);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    j.z(composerImpl, labelPolicy, setPolicy);
                    j.z(composerImpl, localMap3, setLocalMap);
                    t1.a_2.p(hashCode3, composerImpl, setHash, composerImpl, applyHash);
                    j.z(composerImpl, materialized3, setModifier);

                    // The title is resolved from titleRes and drawn at size 14 with the
                    // inter_semibold font.
                    String title = StringResolver.getString(composerImpl, waCleanerCategoryModel.titleRes);
                    g3.t_2 fontWeight = g3.t_2.h;
                    UiComponents.AppText(title, 14, 0L, true, fontWeight, 0,
                            UiUtils.fontFamily(ScreenUtils.font(R.font.inter_semibold, null, 14)),
                            0, null, 0.0, 0, null, composerImpl, 27696, 0, 4004);
                    q_2 countModifier = e0.b_2.o(modifier, 0, DimensionTokens.scaledDp(-9, composerImpl, 6));
                    // The count line is one annotated string: the styled item count, a space, then
                    // a type label in the secondary colour.
                    composerImpl.a0(-2099181545);
                    c3.d_2 builder = new c3.d_2();
                    long countSize = DimensionTokens.scaledSp(10, composerImpl, 6);
                    long countColor = ColorPalette.getTextPrimary();
                    m_2 fontFamily = UiUtils.fontFamily(ScreenUtils.font(R.font.inter_semibold, null, 14));
                    int countStyle = builder.d(new c3.g0_2(countColor, countSize, fontWeight, null, null, fontFamily, null, 0L, null, null,
                            null, 0L, null, null, 65496));
                    // d returns the style index and c closes it in finally, so the style is ended
                    // even if appending throws; with 3 items the styled text is "3".
                    try {
                        builder.b(String.valueOf(arrayList.size()));
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        builder.c(countStyle);
                    }
                    // Appended after the count style is closed, so the space does not take that
                    // style.
                    builder.b(" ");
                    composerImpl.a0(-2099162910);
                    long labelSize = DimensionTokens.scaledSp(10, composerImpl, 6);
                    long labelColor = ColorPalette.getTextSecondary();
                    int labelStyle = builder.d(new c3.g0_2(labelColor, labelSize, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65532));
                    try {
                        int labelRes;
                        // Ordinals 0 to 7 each select one string resource; any other ordinal
                        // throws NoWhenBranchMatchedException, and the finally still closes
                        // labelStyle.
                        switch (waCleanerCategoryModel.type.ordinal()) {
                            case 0:
                                labelRes = 2131886751;
                                break;
                            case 1:
                                labelRes = 2131887030;
                                break;
                            case 2:
                                labelRes = 2131886160;
                                break;
                            case 3:
                                labelRes = 2131886291;
                                break;
                            case 4:
                                labelRes = 2131886399;
                                break;
                            case 5:
                                labelRes = 2131886847;
                                break;
                            case 6:
                                labelRes = 2131887038;
                                break;
                            case 7:
                                labelRes = 2131887034;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        builder.b(StringResolver.getString(composerImpl, labelRes));
                    } finally {
                        builder.c(labelStyle);
                    }
                    // The two p(false) calls match the two a0 calls above in reverse order; the
                    // two p(true) calls that follow close the label column and then the weighted
                    // node.
                    composerImpl.p(false);
                    c3.g_2 countText = builder.e();
                    composerImpl.p(false);
                    x4_2.c(countText, countModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 0, 524284);
                    composerImpl.p(true);
                    composerImpl.p(true);

                    // Sums MediaItem.size over every item into a long; an empty list gives 0, and
                    // an item that is not a MediaItem throws ClassCastException. For example,
                    // sizes 1000 and 2500 give 3500, which is then formatted with the context.
                    int size = arrayList.size();
                    long totalSize = 0L;
                    int index = 0;
                    while (index < size) {
                        Object item = arrayList.get(index);
                        index++;
                        totalSize += ((MediaItem) item).size;
                    }
                    // The size text follows the weighted node inside the same parent, and the
                    // p(true) after it closes that parent.
                    UiComponents.AppText(FileSizeFormatter.format(context, totalSize), 12, ColorPalette.getTextPrimary(), false, g3.t_2.h, 0,
                            UiUtils.fontFamily(ScreenUtils.font(R.font.inter_semibold, null, 14)),
                            0, null, 0.0, 0, e0.b_2.v(modifier, 0.0F, 0.0F, DimensionTokens.scaledDp(10, composerImpl, 6), 0.0F, 11),
                            composerImpl, 24624, 0, 1960);
                    composerImpl.p(true);

                    // The fifth node holds the preview row and, when needed, the trailing spacer.
                    q_2 previewModifier = e0.b_2.t(p1_2.c(modifier, 1.0F), DimensionTokens.scaledDp(8, composerImpl, 6), 0.0F, 2);
                    m1_2 previewPolicy = k1_2.a(h_2.a, rowAlignment, composerImpl, 48);
                    int hashCode4 = Long.hashCode(composerImpl.T);
                    l1_2 localMap4 = composerImpl.l();
                    q_2 materialized4 = s1.a_2.c(composerImpl, previewModifier);
                    y_2 previewNodeFactory = r2.f_2.b;
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(previewNodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    j.z(composerImpl, previewPolicy, r2.f_2.e);
                    j.z(composerImpl, localMap4, r2.f_2.d);
                    j.t(composerImpl, hashCode4, r2.f_2.f);
                    j.w(composerImpl, r2.f_2.g);
                    j.z(composerImpl, materialized4, r2.f_2.c);
                    Function0 onClick = action;
                    // The callback is rebuilt only when f(onClick) returns true or P() returns
                    // e1.n_2.a; otherwise the stored instance is reused across calls.
                    boolean changed = composerImpl.f(onClick);
                    Object remembered = composerImpl.P();
                    if (changed || remembered == e1.n_2.a) {
                        remembered = new ClickCallbackLambda(22, onClick);
                        composerImpl.l0(remembered);
                    }
                    // The preview row receives the whole model and the stored callback, which
                    // wraps the same action that the button below uses.
                    AdComposablesKt.previewRow(waCleanerCategoryModel, (Function0) remembered, composerImpl, 70);
                    // Fewer than four previews: a weighted spacer takes the free room
                    if (arrayList.size() < 4) {
                        composerImpl.a0(-236326225);
                        q_2 fillerModifier = p1_2.c(modifier, 1.0F);
                        int count = arrayList.size();
                        // One item gives weight 3.0, two give 2.0, and three give 1.0; zero items
                        // also give 1.0, since 0 falls through to the last choice.
                        float weight = count != 1 ? count != 2 ? 1.0F : 2.0F : 3.0F;
                        e0.n_2.a(n1_2.g(n1_2.b, fillerModifier, weight), composerImpl, 0);
                    } else {
                        // Both branches call a0 with a different constant and then reach the same
                        // p(false), so the number of calls on composerImpl is the same either way.
                        composerImpl.a0(-243431332);
                    }
                    composerImpl.p(false);
                    composerImpl.p(true);

                    // The button text comes from a string resource; the button uses height 40, the
                    // button colours and the raw action as its click handler.
                    String viewMore = StringResolver.getString(composerImpl, 2131887031);
                    long buttonColor = ColorPalette.getButtonBackground();
                    long buttonTextColor = ColorPalette.getButtonText();
                    UiComponents.primaryButton(viewMore,
                            e0.b_2.v(e0.b_2.t(p1_2.c(modifier, 1.0F), DimensionTokens.scaledDp(12, composerImpl, 6), 0.0F, 2), 0.0F,
                                    DimensionTokens.scaledDp(10, composerImpl, 6), 0.0F, 0.0F, 13),
                            buttonColor, 40, 0L, buttonTextColor, 0, 0, null, null, onClick, composerImpl, 3072, 0, 976);
                    // flag alone decides whether a divider, offset by a scaled 15, is drawn under
                    // the button; the p(true) after it closes the outer column opened first.
                    if (flag) {
                        composerImpl.a0(-375117448);
                        long dividerColor = ColorPalette.getDividerColor();
                        i2_2.b(e0.b_2.v(p1_2.c(modifier, 1.0F), 0.0F, DimensionTokens.scaledDp(15, composerImpl, 6), 0.0F, 0.0F, 13), 0.0F,
                                dividerColor, composerImpl, 0, 2);
                    } else {
                        composerImpl.a0(-383200233);
                    }
                    composerImpl.p(false);
                    composerImpl.p(true);
                } else {
                    // Runs only when S returned false; no node is built on this path.
                    composerImpl.V();
                }
                // Every path through this branch returns Unit.INSTANCE, as the other variants do.
                return Unit.INSTANCE;
            }
        }
    }
}
