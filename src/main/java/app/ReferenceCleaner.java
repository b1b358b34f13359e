package app;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner implements Runnable {
    /** A reference that cleans up after its referent is gone. */
    public interface Cleanup {
        void clean();
    }

    private Set references;
    private ReferenceQueue queue;

    public ReferenceCleaner(ReferenceQueue queue, Set references) {
        this.queue = queue;
        this.references = references;
    }

    @Override
    public final void run() {
        Set set = this.references;
        ReferenceQueue referenceQueue = this.queue;
        // Keeps cleaning up queued references while any are still tracked.
        while (!set.isEmpty()) {
            try {
                ((TrackedReference) referenceQueue.remove()).cleanUp();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
