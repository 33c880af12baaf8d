/*
 * Handles an uncaught coroutine exception by setting the static RoundingUtils.isInitialized flag
 * and passing the exception message, when there is one, to the owner's payload as a
 * TaggedDelegate. Both kinds run identical code, so kind only tells instances apart. The flag is
 * static and so shared by all owners, while the payload belongs to one owner.
 */
package app.coroutines.handlers;

import app.state.TaggedDelegate;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NotifyErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final RoundingUtils owner;

    public NotifyErrorHandler(RoundingUtils roundingUtils, int i) {
        // Keyed by CoroutineExceptionHandler.Key, so adding this element to a context replaces any
        // other handler with that key.
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.owner = roundingUtils;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                RoundingUtils roundingUtils = this.owner;
                // getClass throws NullPointerException if the owner is null, before any state
                // changes.
                roundingUtils.getClass();
                // The flag is raised first, so it is true even when the message is null or no
                // payload is set.
                RoundingUtils.isInitialized = true;
                // If th is null, getMessage throws NullPointerException after the flag has already
                // been set.
                String message = th.getMessage();
                if (message != null) {
                    // The payload is read only when there is a message. A null payload means the
                    // message is dropped.
                    TaggedDelegate taggedDelegate = (TaggedDelegate) roundingUtils.payload;
                    if (taggedDelegate != null) {
                        taggedDelegate.logMessage(message);
                        return;
                    }
                    return;
                }
                return;
            default:
                RoundingUtils otherRoundingUtils = this.owner;
                otherRoundingUtils.getClass();
                RoundingUtils.isInitialized = true;
                String otherMessage = th.getMessage();
                if (otherMessage != null) {
                    TaggedDelegate otherTaggedDelegate = (TaggedDelegate) otherRoundingUtils.payload;
                    if (otherTaggedDelegate != null) {
                        otherTaggedDelegate.logMessage(otherMessage);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
