/*
 * Reorders deferrable surfaces by their containerClass when a surface-sort quirk is reported for
 * the device, putting LeadingSurfaceOwner surfaces first and MediaCodec or VideoCapture ones last.
 */
package app;

import android.media.MediaCodec;

import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.Collections;
import java.util.List;

public class SurfaceSorter {
    /**
     * Looked up once per instance; without the quirk sort leaves the list untouched.
     */
    private final boolean hasQuirk = DeviceQuirks.get(SurfaceSortQuirk.class) != null;

    public void sort(List<DeferrableSurface> list) {
        if (!this.hasQuirk) {
            return;
        }
        // Priorities lie between 0 and 2, so subtraction can't overflow, and the stable sort keeps
        // equal priorities in their order.
        Collections.sort(list, (surface, otherSurface) -> getPriority(surface) - getPriority(otherSurface));
    }

    // Lower values sort first; media codec and video capture surfaces go last.
    private int getPriority(DeferrableSurface deferrableSurface) {
        Class<?> containerClass = deferrableSurface.native_onBookmarkMouseUpEvent();
        if (containerClass == MediaCodec.class || containerClass == VideoCapture.class) {
            return 2;
        }
        return containerClass == LeadingSurfaceOwner.class ? 0 : 1;
    }
}
