/*
 * Interface for a media source that callers prepare, enable, disable and release, and that creates
 * and releases periods identified by PeriodKey. Event listeners and monitors are registered
 * together with a Handler. SourceFactory builds a source for a MediaEntry, with session,
 * error-policy and optional streaming settings. SourceCaller receives the source together with
 * each refreshed timeline.
 */
package app;

import android.os.Handler;

import java.io.IOException;

public interface PlaybackSource {
    MediaEntry getMediaEntry();

    SourcePeriod createPeriod(PeriodKey periodKey, PeriodAllocator allocator, long startPosition);

    void throwPendingError() throws IOException;

    void removeMonitor(SourceMonitor monitor);

    void enable(SourceCaller caller);

    void addEventListener(Handler handler, SourceEventListener listener);

    void addMonitor(Handler handler, SourceMonitor monitor);

    void disable(SourceCaller caller);

    void prepare(SourceCaller caller, TransferObserver transferObserver, PlayerToken playerToken);

    void releasePeriod(SourcePeriod period);

    void removeEventListener(SourceEventListener listener);

    void release(SourceCaller caller);

    /**
     * Returns true unless an implementation overrides it.
     */
    default boolean hasSingleWindow() {
        return true;
    }

    /**
     * A PeriodKeyBase whose uid-replacing methods return a PeriodKey rather than the base type.
     */
    public static final class PeriodKey extends PeriodKeyBase {
        public PeriodKey(Object uid) {
            super(uid);
        }

        public PeriodKey(Object uid, long sequenceNumber) {
            super(uid, sequenceNumber);
        }

        public PeriodKey(Object uid, long sequenceNumber, int index) {
            super(uid, sequenceNumber, index);
        }

        public PeriodKey(Object uid, int groupIndex, int indexInGroup, long sequenceNumber) {
            super(uid, groupIndex, indexInGroup, sequenceNumber);
        }

        public PeriodKey(PeriodKeyBase base) {
            super(base);
        }

        public final PeriodKey copyWithUid(Object uid) {
            return new PeriodKey(super.withUid(uid));
        }

        @Override
        public final PeriodKeyBase withUid(Object uid) {
            // Wraps the base copy, so callers holding a PeriodKeyBase still get a PeriodKey back.
            return new PeriodKey(super.withUid(uid));
        }
    }

    public interface SourceFactory {
        /**
         * Constant whose initializer runs loadDefaults when the interface is initialized.
         */
        boolean LOADED = loadDefaults();

        // Reading the field makes the defaults class initialize.
        static boolean loadDefaults() {
            SourceDefaults defaults = SourceDefaults.INSTANCE;
            return true;
        }

        SourceFactory withSessionProvider(SessionProvider provider);

        SourceFactory withErrorPolicy(LoadErrorPolicy policy);

        /**
         * By default the streaming config is ignored and the same factory is returned.
         */
        default SourceFactory withStreamingConfig(StreamingConfig.Factory configFactory) {
            return this;
        }

        PlaybackSource create(MediaEntry entry);
    }

    public interface SourceCaller {
        void onSourceRefreshed(PlaybackSource source, SourceTimeline timeline);
    }

    /**
     * Returns null unless an implementation overrides it.
     */
    default SourceTimeline getInitialTimeline() {
        return null;
    }
}
