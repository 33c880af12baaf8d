/*
 * Reacts to an uncaught coroutine exception. The static flag is shared by every owner and handler
 * instance, so one failure anywhere sets it for all of them. The payload belongs to this handler's
 * owner only.
 */
package app.coroutines.handlers;

import app.state.TaggedDelegate;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Both kinds behave the same. They raise the static isEnabled flag, then pass the exception
 * message to the owner's payload to show.
 */
public final class FlagErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Any value other than 0 takes the default branch, which runs identical code.
     */
    public final int kind;
    public final RoundingUtils owner;

    public FlagErrorHandler(RoundingUtils roundingUtils, int i) {
        // Registering under CoroutineExceptionHandler.Key means adding this element to a context
        // replaces any other handler stored under that key.
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.owner = roundingUtils;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                RoundingUtils roundingUtils = this.owner;
                // getClass throws NullPointerException if the owner is null, before the flag is
                // touched.
                roundingUtils.getClass();
                // The flag is set before the message is read, so it goes up even for an exception
                // with no message.
                RoundingUtils.isEnabled = true;
                String message = th.getMessage();
                // An exception without a message forwards nothing, and the payload is not read at
                // all.
                if (message != null) {
                    // A null payload is skipped. A payload of another type makes this cast throw
                    // ClassCastException.
                    TaggedDelegate taggedHolder = (TaggedDelegate) roundingUtils.payload;
                    if (taggedHolder != null) {
                        taggedHolder.logMessage(message);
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
                    TaggedDelegate otherTaggedHolder = (TaggedDelegate) otherRoundingUtils.payload;
                    if (otherTaggedHolder != null) {
                        otherTaggedHolder.logMessage(otherMessage);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
