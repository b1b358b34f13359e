/*
 * Ties a cleanup action to a referent tracked through a shared registry set, so the action runs at
 * most once, on the first clean call.
 */
package o;

import app.ReferenceCleaner;
import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

final class CleanupPhantomReference extends PhantomReference implements ReferenceCleaner.Cleanup {
    private final Runnable cleanupAction;
    private final Set registry;

    CleanupPhantomReference(Object obj, ReferenceQueue referenceQueue, Set set, Runnable runnable) {
        super(obj, referenceQueue);
        this.registry = set;
        this.cleanupAction = runnable;
    }

    @Override
    public final void clean() {
        // Set.remove returns true only for the call that actually removed this reference, so any
        // later call neither clears nor reruns the action.
        if (this.registry.remove(this)) {
            clear();
            this.cleanupAction.run();
        }
    }
}
