/*
 * Shared property keys for an image's destination string, whether its replacement text is a link,
 * and its ImageDimensions.
 */
package o;

public abstract class ImageKeys {

    public static final PropertyKey<String> destinationKey = new PropertyKey<String>("image-destination");

    public static final PropertyKey<Boolean> replacementTextIsLinkKey = new PropertyKey<Boolean>("image-replacement-text-is-link");

    public static final PropertyKey<ImageDimensions> sizeKey = new PropertyKey<ImageDimensions>("image-size");
}
