/*
 * An OffsetBase value that carries a packed offset and whether it still has momentum.
 */
package app.tasks;

public final class FlingOffset extends OffsetBase {
    public final long offset;
    public final boolean hasMomentum;

    public FlingOffset(long offset, boolean hasMomentum) {
        this.offset = offset;
        this.hasMomentum = hasMomentum;
    }
}
