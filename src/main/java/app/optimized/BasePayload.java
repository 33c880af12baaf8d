package app.optimized;

/**
 * Both fields are final and set only through the two-argument constructor, so they never change
 * after construction.
 */
public abstract class BasePayload {
    public final Object data;
    public final String tag;

    public BasePayload(Object data, String tag) {
        this.data = data;
        this.tag = tag;
    }

    // Bit 0 of the flags leaves the data unset.
    public BasePayload(Object data, int flag) {
        // This path always leaves the tag null; only bit 0 of the flag is read.
        this((flag & 1) != 0 ? null : data, (String) null);
    }
}
