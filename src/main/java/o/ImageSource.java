/*
 * Supplies an image through image(), which returns an ImageResource.
 */
package o;

public interface ImageSource {
    ImageResource image();
}
