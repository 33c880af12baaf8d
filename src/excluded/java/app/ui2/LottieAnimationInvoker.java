/*
 * Replays either LottieLoadingMessage or showLottieAnimation from stored arguments, chosen by
 * which constructor built the instance. A single payload field carries the argument that differs
 * between the two: a content-description string or a tint state.
 */
package app.ui2;

import app.ui.lambdas.LambdaState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import uicore.ComposeBlock;

/** Invoker for LottieLoadingMessage and showLottieAnimation */
public final class LottieAnimationInvoker implements Function2 {
    /**
     * payload is a String when kind is 0 and a LambdaState when kind is 1. The casts in invoke
     * depend on this pairing. captionMask is passed as the final int argument of either target.
     */
    public final int kind; public final ComposeBlock modifier; public final int rawResId; public final Object payload; public final boolean repeat; public final int changedMask; public final int captionMask;
    public LottieAnimationInvoker(ComposeBlock modifier, int rawResId, String contentDescription, boolean repeat, int changedMask, int captionMask) {
        this.kind = 0; this.modifier = modifier; this.rawResId = rawResId; this.payload = contentDescription; this.repeat = repeat; this.changedMask = changedMask; this.captionMask = captionMask;
    }
    public LottieAnimationInvoker(ComposeBlock modifier, int rawResId, boolean repeat, LambdaState tint, int changedMask, int captionMask) {
        this.kind = 1; this.modifier = modifier; this.rawResId = rawResId; this.repeat = repeat; this.payload = tint; this.changedMask = changedMask; this.captionMask = captionMask;
    }
    @Override public Object invoke(Object composer, Object changed) {
        // Kind 0 calls LottieLoadingMessage, and any other kind reruns showLottieAnimation. Each
        // sets bit 0 of changedMask before updateChangedFlags.
        switch (kind) {
            case 0: UiComponents.LottieLoadingMessage(modifier, rawResId, (String) payload, repeat, (Composer) composer, ComposeUtils.updateChangedFlags(changedMask | 1), captionMask); return Unit.INSTANCE;
            default: LottieAnimationHelper.showLottieAnimation(modifier, rawResId, repeat, (LambdaState) payload, (Composer) composer, ComposeUtils.updateChangedFlags(changedMask | 1), captionMask); return Unit.INSTANCE;
        }
    }
}
