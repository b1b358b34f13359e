/*
 * Abstract base for SequenceFilter implementations that adds no members of its own.
 */
package o;

public abstract class BaseSequenceFilter implements SequenceFilter {
}
