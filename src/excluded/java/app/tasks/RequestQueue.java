/*
 * Holds pending requests in a g1.e_2 buffer and finishes all of them together, either by
 * cancelling every continuation with one cause or by resuming each one with success and then
 * clearing the buffer.
 */
package app.tasks;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;

public final class RequestQueue {
    public final g1.e_2 requests;

    public RequestQueue(int kind) {
        // Kind 1 backs the buffer with an i0.h_2 array and any other kind uses a PendingRequest
        // array; both start with 16 slots.
        switch (kind) {
            case 1:
                requests = new g1.e_2(new i0.h_2[16]);
                break;
            default:
                requests = new g1.e_2(new PendingRequest[16]);
        }
    }

    /**
     * Cancel all continuations.
     */
    public void cancelAll(CancellationException cause) {
        {
            g1.e_2 pending = this.requests;
            int index = 0;
            int size = pending.c;
            // The continuations are copied into a separate array first, so the cancel loop works
            // over the size captured before any cancellation runs.
            zu.k_2[] array = new zu.k_2[size];
            for (int i = 0; i < size; ++i) {
                array[i] = ((PendingRequest) pending.a[i]).continuation;
            }
            for (; index < size; ++index) {
                array[index].q(cause);
            }
            // Once cancelled, the requests are expected to have left the buffer; any remaining
            // count is reported through d0.a_2.c.
            if (pending.c != 0) {
                d0.a_2.c("uncancelled requests present");
            }
        }
    }

    /**
     * Resume all requests with success.
     */
    public void resumeAll() {
        {
            g1.e_2 pending = this.requests;
            for (int index = 0, size = pending.c, i = index; i < size; ++index, ++i) {
                PendingRequest item = (PendingRequest) pending.a[index];
                // Each waiting continuation is resumed with a successful Unit result.
                item.continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
            }
            // The buffer is cleared only after every request has been resumed.
            this.requests.h();
        }
    }
}
