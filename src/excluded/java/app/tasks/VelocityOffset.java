package app.tasks;

/**
 * An OffsetBase value that carries a single packed velocity.
 */
public final class VelocityOffset extends OffsetBase {
    public final long velocity;

    public VelocityOffset(long velocity) {
        this.velocity = velocity;
    }
}
