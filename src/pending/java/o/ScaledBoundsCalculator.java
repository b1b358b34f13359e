/*
 * Computes pixel bounds for a drawable image from an optional requested size. With no size it only
 * shrinks the image to the canvas width; otherwise it resolves width and height from percent, em
 * or plain values and derives a missing side from the drawable's aspect ratio.
 */
package o;

import android.graphics.Rect;

/**
 * Calculates scaled size for an image, keeping its ratio and preventing distortion.
 */
public final class ScaledBoundsCalculator extends ImageSizeResolver {

    @Override
    public final Rect getBounds(ImageSizeRequest data) {

        ImageSize imageSize = data.imageSize;
        Rect srcRect = data.drawable.getBounds();
        int canvasWidth = data.canvasWidth;
        // textSize serves as the multiplier for em units.
        float density = data.textSize;

        if (imageSize == null) {
            int w = srcRect.width();
            if (w > canvasWidth) {
                // Example: an 800x600 source on a 400 canvas scales by 2, giving height 300.5,
                // truncated to 300.
                srcRect = new Rect(0, 0, canvasWidth, (int) (srcRect.height() / ((float) w / canvasWidth) + 0.5f));
            }
            return srcRect;
        }

        ImageSize.Dimension widthValue = imageSize.width;
        ImageSize.Dimension heightValue = imageSize.height;

        float ratio = (float) srcRect.width() / srcRect.height();
        if (widthValue != null) {
            int w;
            int h;

            if ("%".equals(widthValue.unit)) {
                // calculate width by percent
                w = (int) ((canvasWidth * (widthValue.value / 100.0f)) + 0.5f);
            } else {
                w = resolveSize(widthValue, density);
            }

            // A percent height is not resolved against anything; like a missing height it follows
            // the ratio, so width 200 at 4:3 gives 150.
            if (heightValue == null || ("%".equals(heightValue.unit))) {
                h = (int) (w / ratio + 0.5f);
            } else {
                h = resolveSize(heightValue, density);
            }

            srcRect = new Rect(0, 0, w, h);
        } else if (heightValue != null && (!"%".equals(heightValue.unit))) {
            int h = resolveSize(heightValue, density);
            srcRect = new Rect(0, 0, (int) (h * ratio + 0.5f), h);
        }

        return srcRect;
    }

    private static int resolveSize(ImageSize.Dimension value, float density) {
        float pixels;

        if ("em".equals(value.unit)) {
            pixels = value.value * density;
        } else {
            pixels = value.value;
        }

        // Adding 0.5 before truncation rounds non-negative values to the nearest pixel.
        return (int) (pixels + 0.5f);
    }

}
