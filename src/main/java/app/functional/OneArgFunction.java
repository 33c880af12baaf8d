/*
 * Kotlin Function1 that is also callable, with get taking a receiver.
 */
package app.functional;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends KCallableBase, Function1 {
    Object get(Object receiver);
}
