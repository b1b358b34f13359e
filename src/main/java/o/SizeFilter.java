package o;

import android.util.Size;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SizeFilter {
    private static final Size MIN_SIZE = new Size(320, 240);
    private static final Comparator<Size> SIZE_COMPARATOR = new androidx.camera.core.impl.utils.CompareSizesByArea();
    private final SmallSizeQuirk quirk = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(SmallSizeQuirk.class);

    /**
     * Only when the quirk is present and active, drops sizes that SIZE_COMPARATOR ranks below
     * 320x240. The result may be empty. Otherwise the same array is returned.
     */
    public Size[] filterSizes(Size[] sizes) {
        if (this.quirk != null && SmallSizeQuirk.isAffected()) {
            List arrayList = new ArrayList();
            for (Size size : sizes) {
                if (SIZE_COMPARATOR.compare(size, MIN_SIZE) >= 0) {
                    arrayList.add(size);
                }
            }
            return (Size[]) arrayList.toArray(new Size[0]);
        }
        return sizes;
    }
}
