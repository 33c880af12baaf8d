/*
 * Kotlin Function0 that is also callable, offering a no-argument get.
 */
package app.functional;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends KCallableBase, Function0 {
    Object get();
}
