/*
 * A generic marker interface over T that declares no members.
 */
package o;

public interface ControllerCache<T> {
}
