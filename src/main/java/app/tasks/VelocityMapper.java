package app.tasks;

/**
 * Maps an initial fling velocity to another float velocity.
 */
public interface VelocityMapper {
    float fling(float initialVelocity);
}
