/*
 * An OffsetBase value that carries a packed offset and whether the motion has finished.
 */
package app.tasks;

public final class FlingResult extends OffsetBase {
    public final long offset;
    public final boolean isFinished;

    public FlingResult(long offset, boolean isFinished) {
        this.offset = offset;
        this.isFinished = isFinished;
    }
}
