/*
 * Single-method interface for anything that supplies a view name as a String.
 */
package o;

public interface ViewNameSource {
    String getViewName();
}
