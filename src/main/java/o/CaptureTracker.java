package o;

import java.util.ArrayList;
import java.util.List;

/** Keeps track of the still captures in flight. */
public final class CaptureTracker {

    /** The completions waiting for their captures to finish. */
    public static final class CaptureState {
        public final List<CaptureCompletion> pendingCaptures = new ArrayList<>();
    }
}
