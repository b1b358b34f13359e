/*
 * Camera filter that keeps only camera infos whose lens facing equals the value given at
 * construction.
 */
package o;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.ArrayList;
import java.util.List;

public class LensFacingFilter implements CameraFilter {
    private int lensFacing;

    public LensFacingFilter(int i) {
        this.lensFacing = i;
    }

    /**
     * Builds a new list in input order. An info whose lens facing is null is dropped. Any info
     * that is not a CameraInfoInternal throws IllegalArgumentException, so one such entry fails
     * the whole call, even after earlier matches.
     */
    @Override
    public List<CameraInfo> filter(List<CameraInfo> list) {
        List<CameraInfo> arrayList = new ArrayList<>();
        for (CameraInfo cameraInfo : list) {
            boolean isInternal = cameraInfo instanceof CameraInfoInternal;
            String message = "The camera info doesn't contain internal implementation.";
            if (isInternal) {
                Number cameraLensFacing = ((CameraInfoInternal) cameraInfo).getLensFacing();
                if (cameraLensFacing != null && cameraLensFacing.intValue() == this.lensFacing) {
                    arrayList.add(cameraInfo);
                }
            } else {
                throw new IllegalArgumentException(message);
            }
        }
        return arrayList;
    }

    public int getLensFacing() {
        return this.lensFacing;
    }
}
