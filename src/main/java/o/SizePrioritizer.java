/*
 * Reorders candidate output sizes so that the resolution the ExtraCroppingQuirk verifies for a
 * surface type comes first. The default constructor takes the quirk from DeviceQuirks.
 */
package o;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;

public class SizePrioritizer {
    private final ExtraCroppingQuirk sizeSource;

    public SizePrioritizer() {
        this(DeviceQuirks.get(ExtraCroppingQuirk.class));
    }

    SizePrioritizer(ExtraCroppingQuirk sizeSource) {
        this.sizeSource = sizeSource;
    }

    // Moves the preferred size for the given type to the front of the list.
    public java.util.List<Size> prioritizeSize(SurfaceConfig.ConfigType configType, java.util.List<Size> list) {
        Size preferredSize;
        ExtraCroppingQuirk source = this.sizeSource;
        // With no quirk, or no size for this type, the caller's own list instance is returned
        // unchanged.
        if (source == null || (preferredSize = source.getVerifiedResolution(configType)) == null) {
            return list;
        }
        java.util.List<Size> arrayList = new ArrayList<>();
        arrayList.add(preferredSize);
        // Every entry equal to the preferred size is dropped, so [A, P, B, P] with P gives [P, A,
        // B]. P is added even if it was absent from the input.
        for (Size size : list) {
            if (!size.equals(preferredSize)) {
                arrayList.add(size);
            }
        }
        return arrayList;
    }
}
