/*
 * A generic interface over a type T that declares no members.
 */
package o;

public interface BaseSingle<T> {
}
