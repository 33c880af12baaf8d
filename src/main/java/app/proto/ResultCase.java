/*
 * Tags which result alternative holds a value, with RESULT_NOT_SET meaning none.
 */
package app.proto;

public enum ResultCase {
    ERROR,
    RESPONSE,
    RESULT_NOT_SET;

    ResultCase() {
    }
}
