/*
 * Empty abstract base class with no members or behavior of its own.
 */
package support;

public abstract class AbstractMarker {
}
