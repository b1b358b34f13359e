/*
 * An image value with no fields; Images.DEFAULT holds one shared instance.
 */
package o;

public class ImageResource {
}
