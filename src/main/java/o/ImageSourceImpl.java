/*
 * ImageSource implementation whose image() always returns the shared Images.DEFAULT resource.
 */
package o;

public final class ImageSourceImpl implements ImageSource {
    public ImageSourceImpl() {
        super();
    }

    @Override
    public final ImageResource image() {
        return Images.DEFAULT;
    }
}
