package o;

import android.util.Size;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SizeFilter {
    private final SizeConstraints constraints;
    private final Set<Size> supportedSizes;

    public SizeFilter(SizeConstraints sizeConstraints) {
        this.constraints = sizeConstraints;
        // Sizes are put into a HashSet once, so lookups use Size equality on width and height.
        this.supportedSizes = sizeConstraints != null ? new HashSet<>(this.constraints.getSizes()) : Collections.emptySet();
    }

    public boolean hasConstraints() {
        return this.constraints != null;
    }

    /**
     * A null element is never supported; with no constraints, any other element passes.
     */
    public boolean isSupported(SizedElement element) {
        boolean z = false;
        if (element == null) {
            return false;
        } else if (this.constraints == null) {
            return true;
        } else {
            Size size = new Size(element.getWidth(), element.getHeight());
            if (this.supportedSizes.contains(size)) {
                z = true;
            }
            return z;
        }
    }
}
