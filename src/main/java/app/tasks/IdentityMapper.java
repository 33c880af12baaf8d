package app.tasks;

/**
 * A VelocityMapper that returns the initial velocity unchanged.
 */
public final class IdentityMapper implements VelocityMapper {
    @Override
    public final float fling(float initialVelocity) {
        return initialVelocity;
    }
}
