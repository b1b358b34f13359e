/*
 * Checks sizes against an optional fixed set of allowed sizes, and drops small sizes on devices
 * where SmallSizeQuirk applies. With no constraints, every non-null element passes. With
 * constraints, only exact width and height matches pass. filterSizes ignores the constraints and
 * filters by area only, and only when the quirk is present and reports the device as affected.
 */
package o;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SizeFilter {
    private static final Size MIN_SIZE = new Size(320, 240);
    private static final Comparator<Size> SIZE_COMPARATOR = new androidx.camera.core.impl.utils.CompareSizesByArea();
    /**
     * Null when the device has no SmallSizeQuirk entry; filterSizes then returns its input
     * untouched.
     */
    private final SmallSizeQuirk quirk = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(SmallSizeQuirk.class);
    private final SizeConstraints constraints;
    private final Set<Size> supportedSizes;

    public SizeFilter() {
        this(null);
    }

    public SizeFilter(SizeConstraints sizeConstraints) {
        this.constraints = sizeConstraints;
        // A HashSet gives exact lookups in isSupported; Size equality compares both dimensions, so
        // 640x480 does not match 480x640.
        this.supportedSizes = sizeConstraints != null ? new HashSet<>(this.constraints.getSizes()) : Collections.emptySet();
    }

    public boolean hasConstraints() {
        return this.constraints != null;
    }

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

    public Size[] filterSizes(Size[] sizes) {
        if (this.quirk != null && SmallSizeQuirk.isAffected()) {
            List arrayList = new ArrayList();
            for (Size size : sizes) {
                // Compares by area against 320x240 (76800): 400x200 (80000) is kept and 300x250
                // (75000) is dropped.
                if (SIZE_COMPARATOR.compare(size, MIN_SIZE) >= 0) {
                    arrayList.add(size);
                }
            }
            // Only this branch builds a new array; the other path hands back the same array it
            // received.
            return (Size[]) arrayList.toArray(new Size[0]);
        }
        return sizes;
    }
}
