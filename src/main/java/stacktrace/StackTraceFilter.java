/*
 * Defines a single operation that takes a stack-frame array and returns a replacement frame array.
 */
package stacktrace;

public interface StackTraceFilter {

	StackTraceElement[] filterFrames(StackTraceElement[] stackTrace);

}
