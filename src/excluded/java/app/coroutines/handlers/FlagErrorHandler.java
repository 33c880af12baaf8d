package app.coroutines.handlers;

import app.wrapper.TaggedHolder;

import kotlin.coroutines.CoroutineContext;

import zu.a0_2;
import zu.b0_2;

/**
 * Both kinds behave the same. They raise the static isEnabled flag, then pass the exception
 * message to the owner's payload.
 */
public final class FlagErrorHandler extends kotlin.coroutines.a_2 implements b0_2 {
    public final int kind;
    public final RoundingUtils owner;

    public FlagErrorHandler(RoundingUtils roundingUtils, int i) {
        super(a0_2.a);
        this.kind = i;
        this.owner = roundingUtils;
    }

    @Override // zu.b0_2
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                RoundingUtils roundingUtils = this.owner;
                roundingUtils.getClass();
                // The flag is static, so every RoundingUtils shares it. It is set even when no
                // message follows.
                RoundingUtils.isEnabled = true;
                // The throwable is dereferenced without a null check. A null message means nothing
                // is stored.
                String message = th.getMessage();
                if (message != null) {
                    // The payload must be a TaggedHolder or null; any other type throws here.
                    TaggedHolder taggedHolder = (TaggedHolder) roundingUtils.payload;
                    if (taggedHolder != null) {
                        taggedHolder.setErrorMessage(message);
                        return;
                    }
                    return;
                }
                return;
            default:
                RoundingUtils otherRoundingUtils = this.owner;
                otherRoundingUtils.getClass();
                RoundingUtils.isEnabled = true;
                String otherMessage = th.getMessage();
                if (otherMessage != null) {
                    TaggedHolder otherTaggedHolder = (TaggedHolder) otherRoundingUtils.payload;
                    if (otherTaggedHolder != null) {
                        otherTaggedHolder.setErrorMessage(otherMessage);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
