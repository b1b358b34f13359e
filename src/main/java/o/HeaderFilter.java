/*
 * Marks a header filter and adds nothing to HeaderFilterBase.
 */
package o;

public interface HeaderFilter extends HeaderFilterBase {
}
