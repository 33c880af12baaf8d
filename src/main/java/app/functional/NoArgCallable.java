/*
 * Joins NoArgFunction and KCallableBase without adding any members.
 */
package app.functional;

public interface NoArgCallable extends NoArgFunction, KCallableBase {
}
