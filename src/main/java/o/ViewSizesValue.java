package o;

import android.util.Size;

/**
 * The value class behind ViewSizes.of: holds the three sizes in the order of the getters.
 */
final class ViewSizesValue extends ViewSizes {
    private final Size minSize;
    private final Size maxSize;
    private final Size preferredSize;

    ViewSizesValue(Size minSize, Size maxSize, Size preferredSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.preferredSize = preferredSize;
    }

    @Override
    public Size getMinSize() {
        return minSize;
    }

    @Override
    public Size getMaxSize() {
        return maxSize;
    }

    @Override
    public Size getPreferredSize() {
        return preferredSize;
    }
}
