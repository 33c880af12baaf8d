/*
 * Outcome of a permission check; compressor screens act only on GRANTED.
 */
package app.permission

enum class PermissionState {
    GRANTED,
    DENIED
}
