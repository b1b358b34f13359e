/*
 * Builds CaptureBundle values from varargs, a list, or one default stage. Every path goes through
 * the CaptureStages constructor, which rejects null or empty input.
 */
package app;

import androidx.camera.core.impl.CaptureBundle;
import androidx.camera.core.impl.CaptureStage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class CaptureStageBundles {
    static CaptureBundle of(CaptureStage... stages) {
        return new CaptureStages(Arrays.asList(stages));
    }

    static CaptureBundle from(List<CaptureStage> list) {
        return new CaptureStages(list);
    }

    // Bundle holding a single default stage.
    static CaptureBundle empty() {
        return of(new CaptureStage.DefaultCaptureStage());
    }

    static final class CaptureStages implements CaptureBundle {
        final List<CaptureStage> stages;

        CaptureStages(List<CaptureStage> list) {
            if (list == null || list.isEmpty()) {
                throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
            }
            // Copying before wrapping keeps later edits to the caller's list out of the bundle,
            // and the read-only view blocks edits made through getCaptureStages.
            this.stages = Collections.unmodifiableList(new ArrayList<>(list));
        }

        @Override
        public final List<CaptureStage> getCaptureStages() {
            return this.stages;
        }
    }
}
