package o;

import androidx.camera.video.Recorder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents an in-progress recording created from a {@link ListNavFragment}. This object is
 * usable as an {@link AutoCloseable} in a try-with-resources block.
 */
public final class CacheCompanion implements AutoCloseable {

    private final Recorder recorder;
    private final long id;
    private final NativeDocumentSignerStatus status;
    private final AtomicBoolean closed = new AtomicBoolean(false);

    private final CloseGuardHelper splitContext = CloseGuardHelper.create();

    /**
     * When closed is true the flag starts set and the guard is never opened, so stop() returns
     * without calling the recorder.
     */
    CacheCompanion(Recorder recorder,
            long id,
            NativeDocumentSignerStatus status,
            boolean closed) {
        this.recorder = recorder;
        this.id = id;
        this.status = status;
        if (closed) {
            this.closed.set(true);
        } else {
            // The guard stays open until stop() or close() runs; finalize() checks it.
            splitContext.open("stop");
        }
    }

    /**
     * Creates an in-progress {@link CacheCompanion}.
     *
     * @param pendingRecording The {@link ListNavFragment} for this pendingRecording
     * @param id               The ID of this {@link CacheCompanion}
     */
    public static CacheCompanion create(ListNavFragment pendingRecording,
            long id) {
        if (pendingRecording == null) {
            throw new NullPointerException("The given PendingRecording cannot be null.");
        }

        Recorder recorder = pendingRecording.getRecorder();
        return new CacheCompanion(
                recorder,
                id,
                pendingRecording.getStatus(), false);
    }

    /**
     * Creates a {@link CacheCompanion} that is already closed.
     *
     * @param pendingRecording The {@link ListNavFragment} for this pendingRecording
     * @param id               The ID of this {@link CacheCompanion}
     */
    @SuppressWarnings("WeakerAccess")
    public static CacheCompanion createClosed(ListNavFragment pendingRecording,
            long id) {
        if (pendingRecording == null) {
            throw new NullPointerException("The given PendingRecording cannot be null.");
        }

        Recorder recorder = pendingRecording.getRecorder();
        return new CacheCompanion(
                recorder,
                id,
                pendingRecording.getStatus(), true);
    }

    /**
     * Returns the {@link NativeDocumentSignerStatus} of the recording associated with this {@link CacheCompanion}.
     */
    @SuppressWarnings("WeakerAccess")
    public final NativeDocumentSignerStatus getStatus() {
        return status;
    }

    /**
     * Stops the recording associated with this {@link CacheCompanion}.
     */
    @SuppressWarnings("WeakerAccess")
    public final void stop() {
        splitContext.close();
        // getAndSet lets only the first caller reach the recorder, even if stop(), close() and
        // finalize() run together on different threads.
        if (closed.getAndSet(true)) {
            // already stopped, don't need to stop any more.
            return;
        }
        recorder.native_onBookmarkMouseUpEvent(this);
    }

    /**
     * Closes the object to support resource managing interfaces.
     *
     * <p>Calling {@code stop()} is equivalent to calling {@code close()}.
     */
    @Override
    public final void close() {
        stop();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void finalize() throws Throwable {
        try {
            // This must run before stop(), which closes the guard; in the other order a recording
            // that was never stopped could not be reported.
            splitContext.warnIfOpen();
            stop();
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns an ID which can be used to help differentiate the in-progress recordings associated
     * with a particular {@link ListNavFragment}.
     */
    @SuppressWarnings("WeakerAccess")
    public final long getId() {
        return id;
    }
}
