/*
 * Declares an operation split into begin, run and end steps.
 */
package common;

public interface StagedOperation {
    void begin();
    void run();
    void end();
}
