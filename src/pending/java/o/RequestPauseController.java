/*
 * Pauses and resumes a group of tracked requests. pause flags the controller, pauses each running
 * request and records it in the pending list. resume clears the flag, begins each incomplete
 * request that is not running, and empties the list. Both methods loop over a snapshot of the
 * request set. remove takes a request out of both collections and clears it.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestPauseController {
    public boolean paused;
    /**
     * Backed by a WeakHashMap, so a request held nowhere else can drop out, while the pending list
     * holds paused requests strongly.
     */
    public final Set<TrackedRequest> requests = Collections.newSetFromMap(new WeakHashMap());
    public final List<TrackedRequest> pending = new ArrayList();

    public final boolean remove(TrackedRequest request) {
        boolean removed;
        if (request == null) {
            // A null request counts as removed.
            return true;
        }
        boolean remove = this.requests.remove(request);
        if (!this.pending.remove(request) && !remove) {
            removed = false;
        } else {
            removed = true;
        }
        if (removed) {
            // A request is cleared only if it was found in at least one of the two collections.
            request.clear();
        }
        return removed;
    }

    public final void pause() {
        this.paused = true;
        for (TrackedRequest request : CollectionSnapshots.snapshot(this.requests)) {
            if (request.isRunning()) {
                request.pause();
                this.pending.add(request);
            }
        }
    }

    public final void resume() {
        this.paused = false;
        for (TrackedRequest request : CollectionSnapshots.snapshot(this.requests)) {
            if (!request.isComplete()) {
                if (!request.isRunning()) {
                    request.begin();
                }
            }
        }
        this.pending.clear();
    }

    @Override // java.lang.Object
    public final String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.paused + "}";
    }
}
