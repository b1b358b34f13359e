/*
 * An empty class with no fields, methods or declared constructor.
 */
package app;

public class ImageData {
}
