/*
 * Passes flag 3, whose bit 0 is set, so data and tag stay null.
 */
package app.optimized;

public final class DefaultPayload extends BasePayload {
    public DefaultPayload() {
        super(null, 3);
    }
}
