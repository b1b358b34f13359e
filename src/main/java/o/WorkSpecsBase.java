/*
 * An empty abstract base for subclasses to extend.
 */
package o;

public abstract class WorkSpecsBase {
}
