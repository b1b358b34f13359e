/*
 * Abstract WorkSpecsBase subtype that adds a public, mutable visible flag.
 */
package o;

public abstract class BaseMessage extends WorkSpecsBase {
    public boolean visible;
}
