/*
 * Renders three looping Lottie progress screens into a composer. Each method reads stored slots to
 * keep a dot counter and a ticker across calls. It then lays out nested nodes: an outer container,
 * a column, the animation, percentage text and a label row followed by zero to three dots, and it
 * closes every node it opens with c.p. All three follow the same order: a dirty-mask check with
 * c.S, node setup, content, and finally registration of a lambda built from the call's arguments.
 * showCleaningProgress takes its animation and message ids as parameters, while the other two fix
 * them locally and differ in sizes, colors and spacing.
 */
package app.ui.card;

import app.ui2.AnimationProgressGetter;
import app.ui2.ColorPalette;
import app.ui2.IndexedActionLambda;
import app.ui2.RotatingIndexCoroutine;
import app.ui2.SlotLambda;
import app.ui2.UiComponents;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import com.lanrinor.cleaner.junk.phonecleaner.app.R;

import e0.d0_2;
import e0.k1_2;
import e0.m1_2;
import e0.p1_2;
import e0.v_2;
import e0.w_2;

import e1.l1_2;
import e1.l2_2;
import e1.x2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.lambdas.r0_2;

import app.util3.g0_2;

import r2.y_2;

import app.network.DimensionTokens;

/**
 * Only static methods; the only state kept between calls is what the composer holds in its slots.
 */
public abstract class AnimationScreens {
    /**
     * Draws the cleaning screen for the given animation, percentage and message id. rawFlags is
     * copied to flags unchanged, and flags, not dirty, is what the SlotLambda registered at the
     * end keeps.
     */
    public static final void showCleaningProgress(s1.q_2 modifier, int lottieRes, int progress, int message, e1.o_2 composer, int rawFlags) {
        int flags = rawFlags;
        e1.s_2 c = (e1.s_2) composer;
        c.c0(-1971230924);
        // Each argument adds one of two bits depending on c.d: lottieRes gives 32 or 16, progress
        // 256 or 128 and message 2048 or 1024, while 24576 is always OR'ed in. Example: with flags
        // 0 and every c.d false, dirty is 16|128|1024|24576 = 25744.
        int dirty = flags | (c.d(lottieRes) ? 32 : 16) | (c.d(progress) ? 256 : 128) | (c.d(message) ? 2048 : 1024) | 24576;
        // The mask 9363 keeps bits 1, 2, 16, 128, 1024 and 8192. In the example 25744 & 9363 =
        // 9360, which is not 9362, so the body runs. It equals 9362 only when flags has bit 2 set
        // and bit 1 clear and every c.d check returned false.
        if (c.S(dirty & 1, (dirty & 9363) != 9362)) {
            // The dot counter starts at 0 and is created only when the slot read returns the
            // shared marker e1.n_2.a; otherwise the stored object is reused, so the count is not
            // reset to 0 on each call.
            Object dotState = c.P();
            e1.g_2 empty = e1.n_2.a;
            if (dotState == empty) {
                dotState = androidx.compose.runtime.d_2.g(0);
                c.l0(dotState);
            }
            l2_2 dotCount = (l2_2) dotState;
            // Keeps cycling the number of trailing dots while the screen is shown
            Object dotTicker = c.P();
            if (dotTicker == empty) {
                dotTicker = new RotatingIndexCoroutine(dotCount, null, 1);
                c.l0(dotTicker);
            }
            e1.j.f(c, Unit.INSTANCE, (Function2) dotTicker);
            // Maps the counter to trailing dots: 1, 2 and 3 give one, two and three dots, and 0 or
            // any other value gives an empty string, so the initial count shows no dots.
            String dots = switch (dotCount.h()) {
                case 1 -> ".";
                case 2 -> "..";
                case 3 -> "...";
                default -> "";
            };
            d0_2 fillMaxSize = p1_2.c;
            s1.h_2 center = s1.c_2.e;
            r0_2 outerBoxPolicy = e0.n_2.d(center, false);
            // Each node below is set up with the same four inputs in the same order: a policy
            // object, the c.l() locals, a hash of c.T and a modifier from s1.a_2.c.
            int ch = Long.hashCode(c.T);
            l1_2 cl = c.l();
            s1.q_2 colMod = s1.a_2.c(c, fillMaxSize);
            r2.g_2.zo.getClass();
            y_2 factory = r2.f_2.b;
            // Either c.k(factory) or c.o0() runs, depending on c.S. The e1.j setters that follow
            // come after that choice and before any child is emitted.
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            r2.e_2 setPolicy = r2.f_2.e;
            e1.j.z(c, outerBoxPolicy, setPolicy);
            r2.e_2 setLocals = r2.f_2.d;
            e1.j.z(c, cl, setLocals);
            Integer hash = ch;
            r2.e_2 setHash = r2.f_2.f;
            e1.j.t(c, hash, setHash);
            r2.d_2 applyHash = r2.f_2.g;
            e1.j.w(c, applyHash);
            r2.e_2 setModifier = r2.f_2.c;
            e1.j.z(c, colMod, setModifier);
            // An empty group that is opened and closed with no content in between.
            c.a0(1794234376);
            c.p(false);
            s1.f_2 centerHorizontally = s1.c_2.n;
            // The caller's modifier is applied to this nested node, not to the outer one, which is
            // built from p1_2.c.
            v_2 columnPolicy = e0.t_2.a(e0.h_2.e, centerHorizontally, c, 54);
            int ch2 = Long.hashCode(c.T);
            l1_2 cl2 = c.l();
            s1.q_2 mod = s1.a_2.c(c, modifier);
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            e1.j.z(c, columnPolicy, setPolicy);
            e1.j.z(c, cl2, setLocals);
            t1.a_2.p(ch2, c, setHash, c, applyHash);
            e1.j.z(c, mod, setModifier);
            // The composition is loaded from the raw resource lottieRes; until it is loaded,
            // getValue() can yield null, and that null is passed on as is.
            x2_2 lottieComposition = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.box_impl(LottieCompositionSpec.RawRes.constructor_impl(lottieRes)), null, null, null, null, null, c, 0, 62);
            // An iteration count of Integer.MAX_VALUE keeps the animation repeating for as long as
            // this screen stays composed.
            LottieAnimationState animState = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState((LottieComposition) lottieComposition.getValue(), false, false, false, null, 0.0f, Integer.MAX_VALUE, null, false, false, c, 1572864, 958);
            // The animation sits in its own node built from w_2.a(fillMaxSize), which is closed
            // again right after LottieAnimation.
            s1.q_2 weighted = w_2.a(fillMaxSize);
            r0_2 lottieBoxPolicy = e0.n_2.d(center, false);
            int ch3 = Long.hashCode(c.T);
            l1_2 cl3 = c.l();
            s1.q_2 colMod2 = s1.a_2.c(c, weighted);
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            e1.j.z(c, lottieBoxPolicy, setPolicy);
            e1.j.z(c, cl3, setLocals);
            t1.a_2.p(ch3, c, setHash, c, applyHash);
            e1.j.z(c, colMod2, setModifier);
            s1.n_2 modifierCompanion = s1.n_2.a;
            s1.q_2 fillMod = p1_2.c(modifierCompanion, 1.0f);
            LottieComposition animComp = (LottieComposition) lottieComposition.getValue();
            // The progress getter is rebuilt when c.f(animState) returns true or nothing is stored
            // yet, so the function handed to LottieAnimation wraps the current animState.
            boolean changedState = c.f(animState);
            Object animProp = c.P();
            if (changedState || animProp == empty) {
                animProp = new AnimationProgressGetter(animState, 3);
                c.l0(animProp);
            }
            LottieAnimationKt.LottieAnimation(animComp, (Function0) animProp, fillMod, false, false, false, false, null, false, null, null, null, false, false, null, null, false, c, 384, 0, 131064);
            c.p(true);
            // A progress of 0 shows ProgressPlaceholder instead of a percentage. Any other value,
            // negatives included, is shown as text; for example, 42 becomes "42%".
            if (progress == 0) {
                c.a0(-102325417);
                UiComponents.ProgressPlaceholder(0, 0, c, e0.b_2.v(modifierCompanion, 0.0f, 0.0f, 0.0f, DimensionTokens.scaledDp(10, c, 6), 7));
                c.p(false);
            } else {
                c.a0(-102225194);
                UiComponents.PercentText(null, progress + "%", ColorPalette.getHoney(), g0_2.e(sw.c_2.h(R.font.koulen_regular, null, 14)), c, 0);
                c.p(false);
            }
            // The label row is emitted only when message differs from the fixed id compared here.
            // For that id only the empty group -106316078 is opened, and layout goes straight on
            // to the spacer.
            if (message != 2131886837) {
                c.a0(-101945419);
                s1.g_2 centerVertically = s1.c_2.k;
                m1_2 rowPolicy = k1_2.a(e0.h_2.a, centerVertically, c, 48);
                int ch4 = Long.hashCode(c.T);
                l1_2 cl4 = c.l();
                s1.q_2 rowMod = s1.a_2.c(c, modifierCompanion);
                c.e0();
                if (c.S) {
                    c.k(factory);
                } else {
                    c.o0();
                }
                e1.j.z(c, rowPolicy, setPolicy);
                e1.j.z(c, cl4, setLocals);
                t1.a_2.p(ch4, c, setHash, c, applyHash);
                e1.j.z(c, rowMod, setModifier);
                // The message and the dots share one color, read once from
                // ColorPalette.getMessageColor().
                String msg = vi.a_2.j(c, message);
                long messageColor = ColorPalette.getMessageColor();
                UiComponents.LabelText(0, 9, messageColor, c, null, msg, null);
                // The dots go in a separate node with its own p1_2.l(scaledDp(30)) modifier, so a
                // change in dot count alters only that node's text.
                s1.q_2 dotsWidth = p1_2.l(modifierCompanion, DimensionTokens.scaledDp(30, c, 6));
                r0_2 dotsBoxPolicy = e0.n_2.d(s1.c_2.g, false);
                int ch5 = Long.hashCode(c.T);
                l1_2 cl5 = c.l();
                s1.q_2 dotMod = s1.a_2.c(c, dotsWidth);
                c.e0();
                if (c.S) {
                    c.k(factory);
                } else {
                    c.o0();
                }
                e1.j.z(c, dotsBoxPolicy, setPolicy);
                e1.j.z(c, cl5, setLocals);
                t1.a_2.p(ch5, c, setHash, c, applyHash);
                e1.j.z(c, dotMod, setModifier);
                UiComponents.LabelText(0, 9, messageColor, c, null, dots, null);
                // Closes the dots node and then the row, in reverse of the order they were opened.
                c.p(true);
                c.p(true);
            } else {
                c.a0(-106316078);
            }
            // Closes the group opened by either branch; each branch opens exactly one, so this
            // single call keeps the nesting balanced.
            c.p(false);
            UiComponents.VerticalSpacer(100, c, 6, 0);
            // Closes the column and then the outermost node.
            c.p(true);
            c.p(true);
        } else {
            // When c.S returns false, no content is emitted and only c.V() runs; the registration
            // below still happens on this path.
            c.V();
        }
        e1.p1_2 scope = c.t();
        // When c.t() yields null, nothing is registered. Otherwise its d field gets a SlotLambda
        // built from this call's five inputs.
        if (scope != null) {
            scope.d = new SlotLambda(modifier, lottieRes, progress, message, flags);
        }
    }

    /**
     * Follows the same flow as showCleaningProgress, with a fixed animation and label id, no empty
     * group, no inner node around the animation and a label row that is always shown. Parameters
     * come in the order progress, flags, composer, modifier.
     */
    public static final void showAiWaAnimation(int progress, int flags, e1.o_2 composer, s1.q_2 modifier) {
        int lottieRes = R.raw.lottie_ai_wa_animation;
        int label = 2131886448;
        e1.s_2 c = (e1.s_2) composer;
        c.c0(-145384496);
        // Unlike the first method, this one does not add 24576. With flags 0 and every c.d false,
        // dirty is 1168, and 1168 & 1171 = 1168, not 1170, so the body runs; skipping needs bit 2
        // set in flags.
        int dirty = flags | (c.d(lottieRes) ? 32 : 16) | (c.d(progress) ? 256 : 128) | (c.d(label) ? 2048 : 1024);
        if (c.S(dirty & 1, (dirty & 1171) != 1170)) {
            Object dotState = c.P();
            e1.g_2 empty = e1.n_2.a;
            if (dotState == empty) {
                dotState = androidx.compose.runtime.d_2.g(0);
                c.l0(dotState);
            }
            l2_2 dotCount = (l2_2) dotState;
            Object dotTicker = c.P();
            if (dotTicker == empty) {
                dotTicker = new RotatingIndexCoroutine(dotCount, null, 2);
                c.l0(dotTicker);
            }
            e1.j.f(c, Unit.INSTANCE, (Function2) dotTicker);
            String dots = switch (dotCount.h()) {
                case 1 -> ".";
                case 2 -> "..";
                case 3 -> "...";
                default -> "";
            };
            d0_2 fillMaxSize = p1_2.c;
            r0_2 outerBoxPolicy = e0.n_2.d(s1.c_2.e, false);
            int ch = Long.hashCode(c.T);
            l1_2 cl = c.l();
            s1.q_2 colMod = s1.a_2.c(c, fillMaxSize);
            r2.g_2.zo.getClass();
            y_2 factory = r2.f_2.b;
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            r2.e_2 setPolicy = r2.f_2.e;
            e1.j.z(c, outerBoxPolicy, setPolicy);
            r2.e_2 setLocals = r2.f_2.d;
            e1.j.z(c, cl, setLocals);
            Integer hash = ch;
            r2.e_2 setHash = r2.f_2.f;
            e1.j.t(c, hash, setHash);
            r2.d_2 applyHash = r2.f_2.g;
            e1.j.w(c, applyHash);
            r2.e_2 setModifier = r2.f_2.c;
            e1.j.z(c, colMod, setModifier);
            s1.f_2 centerHorizontally = s1.c_2.n;
            v_2 columnPolicy = e0.t_2.a(e0.h_2.e, centerHorizontally, c, 54);
            int ch2 = Long.hashCode(c.T);
            l1_2 cl2 = c.l();
            s1.q_2 mod = s1.a_2.c(c, modifier);
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            e1.j.z(c, columnPolicy, setPolicy);
            e1.j.z(c, cl2, setLocals);
            t1.a_2.p(ch2, c, setHash, c, applyHash);
            e1.j.z(c, mod, setModifier);
            x2_2 lottieComp = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.box_impl(LottieCompositionSpec.RawRes.constructor_impl(lottieRes)), null, null, null, null, null, c, 0, 62);
            LottieAnimationState animState = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState((LottieComposition) lottieComp.getValue(), false, false, false, null, 0.0f, Integer.MAX_VALUE, null, false, false, c, 1572864, 958);
            s1.n_2 modifierCompanion = s1.n_2.a;
            // The animation modifier combines p1_2.c(…, 1.0f) with p1_2.e and scaledDp(250), and
            // LottieAnimation is placed directly in the column.
            s1.q_2 animMod = p1_2.e(p1_2.c(modifierCompanion, 1.0f), DimensionTokens.scaledDp(250, c, 6));
            LottieComposition animComp = (LottieComposition) lottieComp.getValue();
            boolean changedState = c.f(animState);
            Object animProp = c.P();
            if (changedState || animProp == empty) {
                animProp = new AnimationProgressGetter(animState, 2);
                c.l0(animProp);
            }
            LottieAnimationKt.LottieAnimation(animComp, (Function0) animProp, animMod, false, false, false, false, null, false, null, null, null, false, false, null, null, false, c, 0, 0, 131064);
            // The percentage string comes from t1.a_2.f(progress, "%") and is drawn at size 38 in
            // ColorPalette.getPercentColor().
            String progressText = t1.a_2.f(progress, "%");
            UiComponents.AppText(progressText, 38, ColorPalette.getPercentColor(), false, null, 0, g0_2.e(sw.c_2.h(R.font.inter_semibold, null, 14)), 0, null, 0.0, 0, null, c, 48, 0, 4024);
            // This group is closed by the c.p(false) that follows the row's own closing c.p(true).
            c.a0(-377362485);
            s1.g_2 centerVertically = s1.c_2.k;
            m1_2 rowPolicy = k1_2.a(e0.h_2.a, centerVertically, c, 48);
            int ch3 = Long.hashCode(c.T);
            l1_2 cl3 = c.l();
            s1.q_2 rowMod = s1.a_2.c(c, modifierCompanion);
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            e1.j.z(c, rowPolicy, setPolicy);
            e1.j.z(c, cl3, setLocals);
            t1.a_2.p(ch3, c, setHash, c, applyHash);
            e1.j.z(c, rowMod, setModifier);
            String waText = vi.a_2.j(c, label);
            long labelColor = ColorPalette.getWaLabelColor();
            UiComponents.AppText(waText, 20, labelColor, false, g3.t_2.h, 0, g0_2.e(sw.c_2.h(R.font.inter_semibold, null, 14)), 0, null, 0.0, 0, null, c, 24624, 0, 4008);
            // The dots use labelColor and size 20 like the label, but take a p1_2.l(scaledDp(30))
            // modifier and no font argument.
            UiComponents.AppText(dots, 20, labelColor, false, null, 0, null, 0, null, 0.0, 0, p1_2.l(modifierCompanion, DimensionTokens.scaledDp(30, c, 6)), c, 48, 0, 2040);
            c.p(true);
            c.p(false);
            UiComponents.VerticalSpacer(100, c, 6, 0);
            c.p(true);
            c.p(true);
        } else {
            c.V();
        }
        e1.p1_2 scope = c.t();
        if (scope != null) {
            // The stored lambda holds modifier, progress and flags with index 3, whereas
            // showOptimizeAnimation uses 4.
            scope.d = new IndexedActionLambda(modifier, progress, flags, 3, false);
        }
    }

    /**
     * Follows the same flow with its own animation and label id. The animation node gets padding
     * from scaledDp(60), the texts are smaller, the row is padded by scaledDp(30) and no
     * VerticalSpacer follows.
     */
    public static final void showOptimizeAnimation(int progress, int flags, e1.o_2 composer, s1.q_2 modifier) {
        int lottieRes = R.raw.lottie_optimize_animation;
        int label = 2131886801;
        e1.s_2 c = (e1.s_2) composer;
        c.c0(443575283);
        // Uses the same bit layout and skip rule as showAiWaAnimation: mask 1171, target 1170 and
        // no 24576 added.
        int dirty = flags | (c.d(lottieRes) ? 32 : 16) | (c.d(progress) ? 256 : 128) | (c.d(label) ? 2048 : 1024);
        if (c.S(dirty & 1, (dirty & 1171) != 1170)) {
            Object dotState = c.P();
            e1.g_2 empty = e1.n_2.a;
            if (dotState == empty) {
                dotState = androidx.compose.runtime.d_2.g(0);
                c.l0(dotState);
            }
            l2_2 dotCount = (l2_2) dotState;
            Object dotTicker = c.P();
            if (dotTicker == empty) {
                dotTicker = new RotatingIndexCoroutine(dotCount, null, 3);
                c.l0(dotTicker);
            }
            e1.j.f(c, Unit.INSTANCE, (Function2) dotTicker);
            String dots = switch (dotCount.h()) {
                case 1 -> ".";
                case 2 -> "..";
                case 3 -> "...";
                default -> "";
            };
            d0_2 fillMaxSize = p1_2.c;
            s1.h_2 center = s1.c_2.e;
            r0_2 outerBoxPolicy = e0.n_2.d(center, false);
            int ch = Long.hashCode(c.T);
            l1_2 cl = c.l();
            s1.q_2 colMod = s1.a_2.c(c, fillMaxSize);
            r2.g_2.zo.getClass();
            y_2 factory = r2.f_2.b;
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            r2.e_2 setPolicy = r2.f_2.e;
            e1.j.z(c, outerBoxPolicy, setPolicy);
            r2.e_2 setLocals = r2.f_2.d;
            e1.j.z(c, cl, setLocals);
            Integer hash = ch;
            r2.e_2 setHash = r2.f_2.f;
            e1.j.t(c, hash, setHash);
            r2.d_2 applyHash = r2.f_2.g;
            e1.j.w(c, applyHash);
            r2.e_2 setModifier = r2.f_2.c;
            e1.j.z(c, colMod, setModifier);
            s1.f_2 centerHorizontally = s1.c_2.n;
            v_2 columnPolicy = e0.t_2.a(e0.h_2.e, centerHorizontally, c, 54);
            int ch2 = Long.hashCode(c.T);
            l1_2 cl2 = c.l();
            s1.q_2 mod = s1.a_2.c(c, modifier);
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            e1.j.z(c, columnPolicy, setPolicy);
            e1.j.z(c, cl2, setLocals);
            t1.a_2.p(ch2, c, setHash, c, applyHash);
            e1.j.z(c, mod, setModifier);
            x2_2 lottieComp = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.box_impl(LottieCompositionSpec.RawRes.constructor_impl(lottieRes)), null, null, null, null, null, c, 0, 62);
            LottieAnimationState animState = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState((LottieComposition) lottieComp.getValue(), false, false, false, null, 0.0f, Integer.MAX_VALUE, null, false, false, c, 1572864, 958);
            // Padding from scaledDp(60) is applied to fillMaxSize before w_2.a, so it lies inside
            // the node that holds the animation.
            s1.q_2 weighted = w_2.a(e0.b_2.v(fillMaxSize, 0.0f, DimensionTokens.scaledDp(60, c, 6), 0.0f, 0.0f, 13));
            r0_2 lottieBoxPolicy = e0.n_2.d(center, false);
            int ch3 = Long.hashCode(c.T);
            l1_2 cl3 = c.l();
            s1.q_2 colMod2 = s1.a_2.c(c, weighted);
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            e1.j.z(c, lottieBoxPolicy, setPolicy);
            e1.j.z(c, cl3, setLocals);
            t1.a_2.p(ch3, c, setHash, c, applyHash);
            e1.j.z(c, colMod2, setModifier);
            s1.n_2 modifierCompanion = s1.n_2.a;
            s1.q_2 fillMod = p1_2.c(modifierCompanion, 1.0f);
            LottieComposition animComp = (LottieComposition) lottieComp.getValue();
            boolean changedState = c.f(animState);
            Object animProp = c.P();
            if (changedState || animProp == empty) {
                animProp = new AnimationProgressGetter(animState, 4);
                c.l0(animProp);
            }
            // Unlike the other two methods, this call also passes p2.h_2.a, with 48 and 129016
            // where they pass 0 and 131064.
            LottieAnimationKt.LottieAnimation(animComp, (Function0) animProp, fillMod, false, false, false, false, null, false, null, null, p2.h_2.a, false, false, null, null, false, c, 384, 48, 129016);
            c.p(true);
            // Plain concatenation, so 75 is shown as "75%" at size 25.
            String progressLabel = progress + "%";
            UiComponents.AppText(progressLabel, 25, ColorPalette.getPercentColor(), false, null, 0, g0_2.e(sw.c_2.h(R.font.inter_semibold, null, 14)), 0, null, 0.0, 0, null, c, 48, 0, 4024);
            c.a0(382250259);
            s1.q_2 rowPadding = e0.b_2.v(modifierCompanion, 0.0f, 0.0f, 0.0f, DimensionTokens.scaledDp(30, c, 6), 7);
            s1.g_2 centerVertically = s1.c_2.k;
            m1_2 rowPolicy = k1_2.a(e0.h_2.a, centerVertically, c, 48);
            int ch4 = Long.hashCode(c.T);
            l1_2 cl4 = c.l();
            s1.q_2 rowMod = s1.a_2.c(c, rowPadding);
            c.e0();
            if (c.S) {
                c.k(factory);
            } else {
                c.o0();
            }
            e1.j.z(c, rowPolicy, setPolicy);
            e1.j.z(c, cl4, setLocals);
            t1.a_2.p(ch4, c, setHash, c, applyHash);
            e1.j.z(c, rowMod, setModifier);
            String arrowText = vi.a_2.j(c, label);
            long labelColor = ColorPalette.getOptimizeLabelColor();
            UiComponents.AppText(arrowText, 16, labelColor, false, null, 0, null, 0, null, 0.0, 0, null, c, 48, 0, 4088);
            UiComponents.AppText(dots, 16, labelColor, false, null, 0, null, 0, null, 0.0, 0, p1_2.l(modifierCompanion, DimensionTokens.scaledDp(30, c, 6)), c, 48, 0, 2040);
            c.p(true);
            // Closes the group opened by c.a0(382250259). The next two calls close the column and
            // the outer node, with no spacer in between.
            c.p(false);
            c.p(true);
            c.p(true);
        } else {
            c.V();
        }
        e1.p1_2 scope = c.t();
        if (scope != null) {
            // Registers the same lambda type as showAiWaAnimation, but with index 4.
            scope.d = new IndexedActionLambda(modifier, progress, flags, 4, false);
        }
    }
}
