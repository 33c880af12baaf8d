/*
 * Flag 3 has bit 0 set, so both payload fields end up null.
 */
package app.optimized;

public final class FallbackPayload extends BasePayload {
    public FallbackPayload() {
        super(null, 3);
    }
}
