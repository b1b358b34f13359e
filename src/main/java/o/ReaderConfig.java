/*
 * An empty class declaring no fields or methods of its own.
 */
package o;

public class ReaderConfig {
}
