/*
 * Holds five public ImageView slots, none set by the constructor, alongside the factory supplied
 * at construction.
 */
package o;

import android.widget.ImageView;

public class ImageHolder implements ImageSlotHolder {
    public ImageView background;
    ImageSlotHolder.Factory factory;
    public ImageView icon;
    public ImageView overlay;
    public ImageView thumbnail;
    public ImageView badge;

    public ImageHolder(ImageSlotHolder.Factory factory) {
        this.factory = factory;
    }
}
