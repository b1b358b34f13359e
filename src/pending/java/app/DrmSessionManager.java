/*
 * Lets a player obtain DRM sessions for the formats it reads, with lifecycle hooks whose defaults
 * do nothing, and supplies NONE, which serves unprotected formats only.
 */
package app;

import android.os.Looper;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

public interface DrmSessionManager {
    // Supports no DRM: clear content gets no session, protected content gets a failed one.
    public static final DrmSessionManager NONE = new DrmSessionManager() {
        @Override
        public final DrmSession acquireSession(DrmSessionEvents.Dispatcher eventDispatcher, Format format) {
            // A format without drmInitData needs no session, so null is returned.
            if (format.drmInitData == null) {
                return null;
            }
            // Protected content gets a session already in the error state, carrying
            // UnsupportedDrmException with code 6001, so the failure is reported through the
            // session rather than thrown here.
            return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(), 6001));
        }

        @Override
        public final int getCryptoType(Format format) {
            // 1 when the format carries DRM init data and 0 otherwise, matching the two cases of
            // acquireSession.
            return format.drmInitData != null ? 1 : 0;
        }

        @Override
        public final void prepare(Looper looper, PlayerId playerId) {
        }
    };

    DrmSession acquireSession(DrmSessionEvents.Dispatcher eventDispatcher, Format format);

    int getCryptoType(Format format);

    void prepare(Looper looper, PlayerId playerId);

    public interface Releaser {
        public static final Releaser NONE = new NoOpReleaser();

        void release();
    }

    default void keepAlive() {
    }

    default void release() {
    }

    /**
     * By default nothing is preacquired, so the shared no-op Releaser.NONE is returned.
     */
    default Releaser preacquireSession(DrmSessionEvents.Dispatcher eventDispatcher, Format format) {
        return Releaser.NONE;
    }
}
