/*
 * An action with no arguments and no result, run by calling execute.
 */
package app;

public interface Command {
    void execute();
}
