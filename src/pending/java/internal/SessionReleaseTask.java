/*
 * Runnable that acts at most once per target event. It passes event.effectTypeIsVoIP to the
 * event's DrmSession when one exists, then removes the event from the collection returned by
 * DefaultDrmSessionManager.ProtoBufTypeBuilder for the outer manager.
 */
package internal;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

public final class SessionReleaseTask implements Runnable {
    public final DefaultDrmSessionManager.native_onBookmarkMouseUpEvent target;

    @Override
    public final void run() {
        DefaultDrmSessionManager.native_onBookmarkMouseUpEvent event = target;
        // The flag makes repeated runs no-ops once one has completed.
        if (!event.ProtoBufTypeBuilder) {
            DrmSession drmSession = event.native_onBookmarkMouseUpEvent;
            if (drmSession != null) {
                drmSession.effectTypeIsVoIP(event.effectTypeIsVoIP);
            }
            DefaultDrmSessionManager.ProtoBufTypeBuilder(event.this$0).remove(event);
            // Set only after the call and the removal, so if either throws, a later run tries
            // again.
            event.ProtoBufTypeBuilder = true;
        }
    }

    public SessionReleaseTask(DefaultDrmSessionManager.native_onBookmarkMouseUpEvent event) {
        this.target = event;
    }
}
