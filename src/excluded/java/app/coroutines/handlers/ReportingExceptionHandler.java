/*
 * Implements a coroutine exception handler with two behaviours chosen by the constructor. Kind 0
 * writes the exception message into the ErrorReporter's MultiHolder. Kind 1 only dereferences the
 * ErrorLogger and records nothing.
 */
package app.coroutines.handlers;

import app.errors.ErrorReporter;
import app.holder.MultiHolder;
import app.logging.ErrorLogger;

import kotlin.coroutines.CoroutineContext;

import zu.a0_2;
import zu.b0_2;

public final class ReportingExceptionHandler extends kotlin.coroutines.a_2 implements b0_2 {
    public final int kind;
    public final Object holder;

    public ReportingExceptionHandler(ErrorReporter errorReporter) {
        super(a0_2.a);
        this.kind = 0;
        this.holder = errorReporter;
    }

    public ReportingExceptionHandler(ErrorLogger errorLogger) {
        super(a0_2.a);
        this.kind = 1;
        this.holder = errorLogger;
    }

    @Override // zu.b0_2
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                // If the reporter has no MultiHolder, the exception is dropped without any output.
                MultiHolder multiHolder = (MultiHolder) ((ErrorReporter) this.holder).multiHolder;
                if (multiHolder != null) {
                    // A null Throwable or a null message becomes the text "null" through
                    // String.valueOf, so the holder always receives a non-null string.
                    multiHolder.setErrorMessage(String.valueOf(th != null ? th.getMessage() : null));
                    return;
                }
                return;
            default:
                ((ErrorLogger) this.holder).getClass();
                return;
        }
    }
}
