/*
 * Declares a five-argument method e, returning Object, on a type extending au.e_2.
 */
package ou;

public interface d_2 extends au.e_2 {

    Object e(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
