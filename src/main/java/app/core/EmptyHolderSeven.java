/*
 * Final class with an empty body and the implicit constructor alone.
 */
package app.core;

public final class EmptyHolderSeven {

}
