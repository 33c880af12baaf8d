package app.callback;

/**
 * Adds no members beyond those inherited from au.e_2.
 */
public interface VoidCallback extends au.e_2 {
}
