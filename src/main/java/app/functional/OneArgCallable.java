/*
 * Joins OneArgFunction and KCallableBase without adding any members.
 */
package app.functional;

public interface OneArgCallable extends OneArgFunction, KCallableBase {
}
