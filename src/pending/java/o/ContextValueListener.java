/*
 * Joins ValueSource and ContextListener into one type without adding members.
 */
package o;

public interface ContextValueListener<T> extends ValueSource<T>, ContextListener {

}
