/*
 * Declares one method that reports a count as an int.
 */
package o;

public interface MeasurablesProvider {
    int measurableCount();
}
