/*
 * Declares a four-argument function type extending au.e_2 that returns Object.
 */
package ou;

public interface c_2 extends au.e_2 {

    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
