/*
 * Wraps a single signal string in an immutable holder.
 */
package app.signal

class SignalHolder(val signal: String)
