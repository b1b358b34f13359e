package testing;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the device camera behind CameraX's ImageAnalysis: keeps the analyzer a screen sets
 * and hands it the frames a test feeds, on the screen's executor, as the camera would.
 */
@Implements(ImageAnalysis.class)
public class ShadowImageAnalysis {
    private static Executor executor;
    private static ImageAnalysis.Analyzer analyzer;

    @Implementation
    protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        ShadowImageAnalysis.executor = executor;
        ShadowImageAnalysis.analyzer = analyzer;
    }

    /** Delivers one camera frame to the analyzer set last; false when no screen set one. */
    public static boolean feed(ImageProxy frame) {
        if (analyzer == null) return false;
        ImageAnalysis.Analyzer target = analyzer;
        executor.execute(() -> target.analyze(frame));
        return true;
    }

    @Resetter
    public static void reset() {
        executor = null;
        analyzer = null;
    }
}
