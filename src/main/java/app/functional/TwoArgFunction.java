/*
 * Kotlin Function2 that is also a KCallableBase, adding no members.
 */
package app.functional;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends KCallableBase, Function2 {
}
