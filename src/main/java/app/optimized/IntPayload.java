/*
 * Forwards to BasePayload's int constructor: odd flags drop the data, and the tag stays null.
 */
package app.optimized;

public final class IntPayload extends BasePayload {
    public IntPayload(Object data, int tag) {
        super(data, tag);
    }
}
