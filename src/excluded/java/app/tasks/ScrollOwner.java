package app.tasks;

/**
 * A ScrollEvent that carries the l2.t_2 owner it refers to.
 */
public final class ScrollOwner extends ScrollEvent {
    public final l2.t_2 owner;
    public ScrollOwner(l2.t_2 owner) {
        this.owner = owner;
    }
}
