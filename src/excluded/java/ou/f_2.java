/*
 * Declares a seven-argument method c that takes a Boolean second argument, an s_2 composer and an
 * Integer last argument.
 */
package ou;

import e1.s_2;

public interface f_2 extends au.e_2 {

    Object c(Object arg1, Boolean arg2, Object arg3, Object arg4,
             Object arg5, s_2 composer, Integer arg7);
}
