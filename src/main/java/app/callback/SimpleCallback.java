package app.callback;

/**
 * Adds no members beyond those inherited from kotlin.Function.
 */
public interface SimpleCallback extends kotlin.Function {
}
