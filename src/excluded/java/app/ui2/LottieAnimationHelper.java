/*
 * Shows a Lottie animation loaded from a raw resource id and registers itself so it can recompose
 * later. It works out per-parameter changed bits, skips the body when nothing changed, and
 * otherwise loads the composition, animates it and draws it. At the end it stores a
 * LottieAnimationInvoker holding the same arguments.
 */
package app.ui2;

import app.ui.lambdas.LambdaState;
import app.ui.lambdas.TintColorTokens;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import kotlin.jvm.functions.Function0;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ScopeUpdateRecord;
import runtime.StateValue;
import uicore.ComposeBlock;

public abstract class LottieAnimationHelper {

    public static final void showLottieAnimation(ComposeBlock modifier, int rawResId, boolean repeat, LambdaState tint, Composer composer, int $changed, int $default) {
        ComposerImpl $composer2 = (ComposerImpl) composer;
        $composer2.startRestartGroup(1750059982);
        // The modifier adds 4 if changed, else 2, but only when the caller left bits 1–2 clear.
        // rawResId always adds 32 or 16.
        int $dirty = (($changed & 6) == 0 ? ($composer2.changed(modifier) ? 4 : 2) | $changed : $changed)
                | ($composer2.changedInt(rawResId) ? 32 : 16);
        int i = 256;
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            if (!$composer2.changedBoolean(repeat)) {
                i = 128;
            }
            $dirty |= i;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(tint) ? 2048 : 1024;
        }
        // 1171 masks bit 0 and the low bit of each parameter's slot. Example: all four are
        // unchanged, so 2+16+128+1024 = 1170 and the body is skipped. A changed rawResId gives 32
        // instead of 16, so the masked value is 1154 and the body runs.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            if (($default & 4) != 0) {
                repeat = false;
            }
            if (($default & 8) != 0) {
                tint = TintColorTokens.defaultTint;
            }
            StateValue composition = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.RawRes.box_impl(LottieCompositionSpec.RawRes.constructor_impl(rawResId)), null, null, null, null, null, $composer2, 0, 62);
            // repeat becomes Integer.MAX_VALUE, or 1 when false, for the animation's iteration
            // argument.
            LottieAnimationState animationState = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState((LottieComposition) composition.getValue(), false, false, false, null, 0.0f, repeat ? Integer.MAX_VALUE : 1, null, false, false, $composer2, 0, 958);
            LottieComposition lottieComposition = (LottieComposition) composition.getValue();
            boolean stateChanged = $composer2.changed(animationState);
            Object progress = $composer2.rememberedValue();
            // The progress getter is recreated only on first composition or when animationState
            // changes. Otherwise the remembered instance is reused.
            if (stateChanged || progress == ComposerEmpty.EMPTY) {
                progress = new AnimationProgressGetter(animationState, 1);
                $composer2.updateRememberedValue(progress);
            }
            // The shifts move the modifier's bits 1–3 to bits 7–9. They also move tint's bits
            // 10–12 to bits 4–6 of the second flags word.
            LottieAnimationKt.LottieAnimation(lottieComposition, (Function0) progress, modifier, false, false, false, false, null, false, null, null, tint, false, false, null, null, false, $composer2, ($dirty << 6) & 896, ($dirty >> 6) & 112, 129016);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // repeat and tint are captured after the defaults are applied. $default is stored too,
            // so a rerun applies the defaults again.
            endRestartGroup.updateBlock = new LottieAnimationInvoker(modifier, rawResId, repeat, tint, $changed, $default);
        }
    }
}
