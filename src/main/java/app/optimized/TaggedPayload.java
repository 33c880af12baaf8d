/*
 * Forwards data and tag to BasePayload's two-field constructor.
 */
package app.optimized;

public final class TaggedPayload extends BasePayload {
    public TaggedPayload(Object data, String tag) {
        super(data, tag);
    }
}
