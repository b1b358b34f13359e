/*
 * Chooses a camera from a set by running an ordered chain of CameraFilter instances over the
 * cameras' infos. filterCameras maps each CameraInternal to its CameraInfo, passes that list
 * through filterCameraInfos, then keeps the cameras whose info survived, in input order.
 * selectCamera takes the first camera from that result. The two presets each hold one
 * LensFacingFilter, with values 0 and 1, and getRequiredLensFacing reads the lens facing back out
 * of the filter set.
 */
package o;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraSelectorFilters {
    public static final CameraSelectorFilters DEFAULT_BACK_CAMERA;
    public static final CameraSelectorFilters DEFAULT_FRONT_CAMERA;
    private LinkedHashSet<CameraFilter> filters;

    static {
        Builder builder = new Builder();
        builder.filters.add(new LensFacingFilter(0));
        DEFAULT_BACK_CAMERA = new CameraSelectorFilters(builder.filters);
        Builder builder2 = new Builder();
        builder2.filters.add(new LensFacingFilter(1));
        DEFAULT_FRONT_CAMERA = new CameraSelectorFilters(builder2.filters);
    }

    public static final class Builder {
        public final LinkedHashSet<CameraFilter> filters;

        public Builder() {
            this.filters = new LinkedHashSet<>();
        }

        public Builder(LinkedHashSet<CameraFilter> linkedHashSet) {
            this.filters = new LinkedHashSet<>(linkedHashSet);
        }
    }

    /**
     * The set is stored as given, not copied, so later changes to it and to what getFilters
     * returns are the same set.
     */
    public CameraSelectorFilters(LinkedHashSet<CameraFilter> linkedHashSet) {
        this.filters = linkedHashSet;
    }

    /**
     * Throws IllegalArgumentException when no camera passes, which includes an empty input set.
     */
    public final CameraInternal selectCamera(LinkedHashSet<CameraInternal> linkedHashSet) {
        LinkedHashSet<CameraInternal> filterCameras = filterCameras(linkedHashSet);
        if (!filterCameras.isEmpty()) {
            return filterCameras.iterator().next();
        }
        throw new IllegalArgumentException("No available camera can be found");
    }

    public final LinkedHashSet<CameraInternal> filterCameras(LinkedHashSet<CameraInternal> linkedHashSet) {
        ArrayList<CameraInfo> arrayList = new ArrayList<>();
        Iterator<CameraInternal> it = linkedHashSet.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getCameraInfo());
        }
        List<CameraInfo> filterCameraInfos = filterCameraInfos(arrayList);
        LinkedHashSet<CameraInternal> linkedHashSet2 = new LinkedHashSet<>();
        Iterator<CameraInternal> it2 = linkedHashSet.iterator();
        while (it2.hasNext()) {
            CameraInternal cameraInternal = it2.next();
            if (filterCameraInfos.contains(cameraInternal.getCameraInfo())) {
                linkedHashSet2.add(cameraInternal);
            }
        }
        return linkedHashSet2;
    }

    public final List<CameraInfo> filterCameraInfos(List<CameraInfo> list) {
        // Filters work on a copy and each receives an unmodifiable view, so none of them can
        // change the caller's list.
        List<CameraInfo> result = new ArrayList<>(list);
        Iterator<CameraFilter> it = this.filters.iterator();
        while (it.hasNext()) {
            result = it.next().filter(Collections.unmodifiableList(result));
        }
        // Keeps only infos that were in the input, so a filter cannot add cameras that were not
        // offered.
        result.retainAll(list);
        return result;
    }

    public final LinkedHashSet<CameraFilter> getFilters() {
        return this.filters;
    }

    /**
     * Returns null when no LensFacingFilter is present. Equal values are accepted: filters with 0
     * and 0 give 0, while 0 then 1 throws IllegalStateException.
     */
    public final Integer getRequiredLensFacing() {
        Iterator<CameraFilter> it = this.filters.iterator();
        Integer lensFacing = null;
        while (true) {
            if (it.hasNext()) {
                CameraFilter next = it.next();
                if (next instanceof LensFacingFilter) {
                    Integer filterLensFacing = Integer.valueOf(((LensFacingFilter) next).getLensFacing());
                    if (lensFacing == null) {
                        lensFacing = filterLensFacing;
                    } else if (!lensFacing.equals(filterLensFacing)) {
                        throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                    }
                }
            } else {
                break;
            }
        }
        return lensFacing;
    }
}
