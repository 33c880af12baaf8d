package app.callback;

/**
 * Adds no members beyond those inherited from au.e_2.
 */
public interface SimpleCallback extends au.e_2 {
}
