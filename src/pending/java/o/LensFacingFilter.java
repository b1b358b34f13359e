package o;

import java.util.ArrayList;
import java.util.List;

public class LensFacingFilter implements MutableInterval {
    private int lensFacing;

    public LensFacingFilter(int i) {
        this.lensFacing = i;
    }

    @Override
    public List<DefaultUserAgentPublisher> filter(List<DefaultUserAgentPublisher> list) {
        List<DefaultUserAgentPublisher> arrayList = new ArrayList<>();
        for (DefaultUserAgentPublisher cameraInfo : list) {
            boolean isInternal = cameraInfo instanceof LongTaskEventInterfaceCompanion;
            String message = "The camera info doesn't contain internal implementation.";
            if (isInternal) {
                Number cameraLensFacing = ((LongTaskEventInterfaceCompanion) cameraInfo).getLensFacing();
                // An unknown (null) lens facing never matches.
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
