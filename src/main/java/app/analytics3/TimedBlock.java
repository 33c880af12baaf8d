/*
 * A unit of work the scheduler runs once it is due, with a name used in log text.
 */
package app.analytics3;

public interface TimedBlock {
    void execute();

    String getName();
}
