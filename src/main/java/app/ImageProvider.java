/*
 * Interface for a source that hands out an ImageData through getImage.
 */
package app;

public interface ImageProvider {
    ImageData getImage();
}
