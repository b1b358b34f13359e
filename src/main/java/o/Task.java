/*
 * Single-method interface for a unit of work that takes no arguments and returns nothing.
 */
package o;

public interface Task {
    void run();
}
