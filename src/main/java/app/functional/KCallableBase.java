/*
 * Marker type extending Kotlin's KCallable, adding no members.
 */
package app.functional;

import kotlin.reflect.KCallable;

public interface KCallableBase extends KCallable {
}
