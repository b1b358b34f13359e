/*
 * Empty marker interface; it declares no methods and carries no data.
 */
package o;

public interface Key {
}
