/*
 * Declares no fields or methods of its own.
 */
package o;

public class Brush {
}
