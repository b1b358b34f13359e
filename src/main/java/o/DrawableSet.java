/*
 * A class with no fields or methods; it adds nothing to Object.
 */
package o;

public class DrawableSet {
}
