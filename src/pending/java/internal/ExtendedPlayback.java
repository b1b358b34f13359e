/*
 * A Playback extended with listener registration, error and track queries, and row-based
 * positioning. The inherited getPlaybackException is answered by getPlaybackError. The nested
 * Builder holds playback configuration in package-visible fields. Its public Context constructor
 * chains through two private ones: the first adds the listener and row-info suppliers, and the
 * second adds the decider, scheduler, insets and frame-mapper sources. The last constructor stores
 * these and fills the remaining defaults.
 */
package internal;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PriorityTaskManager;
import androidx.media3.exoplayer.ExoPlaybackException;

public interface ExtendedPlayback extends Playback {

    /**
     * onCompleted has a no-op default, so implementers override it only when needed.
     */
    public interface CompletionCallback {
        default void onCompleted() {
        }
    }

    void addListener(PlayerListener listener);

    ExoPlaybackException getPlaybackError();

    TrackSet getCurrentTracks();

    TrackSet getTrackGroups();

    void removeListener(PlayerListener listener);

    void setPosition(RowInfo rowInfo);

    /**
     * ExoPlaybackException is a PlaybackException subclass, so the stored error is returned
     * unchanged.
     */
    @Override
    default PlaybackException getPlaybackException() {
        return getPlaybackError();
    }

    public final class Builder {
        /**
         * Fields are package-private so code in this package can set them directly; only enabled
         * is public.
         */
        boolean metadataSource;
        boolean overwritingInputMerger;
        Looper applicationLooper;
        boolean layoutRequested;
        public boolean enabled;
        long timeoutMs;
        PriorityTaskManager priorityTaskManager;
        boolean currentDocument;
        boolean connectivityChecked;
        final Context appContext;
        LazyValue<ListenerComponent> listenerSupplier;
        LazyValue<RowInfo.Factory> updateHeadSupplier;
        LazyValue<Decider> decidedSupplier;
        LazyValue<Scheduler> scheduleSupplier;
        LazyValue<EdgeInsets> insetsSupplier;
        Mapper<LoopingMode, ChapterTocFrame> trackSelectorFactory;
        Looper playbackLooper;
        PlayerClock clock;
        int minRetryCount;
        int retryMode;
        int maxRetryCount;
        boolean waitForAvailability;
        PlaybackStrategy strategy;
        long lockTimeoutMs;
        long retryTimeoutMs;
        RetryPolicy retryPolicy;
        LoopingMode loopingMode;
        long startupTimeoutMs;
        long stopTimeoutMs;
        boolean initialized;

        /**
         * The listener component is supplied as a lambda, so it is built only when that supplier
         * is asked for a value.
         */
        public Builder(final Context context) {
            this(context, () -> new DefaultListenerComponent(context), new RowInfoFactoryProvider(context));
        }

        private Builder(Context context, LazyValue<ListenerComponent> listenerSource, LazyValue<RowInfo.Factory> rowInfoFactorySource) {
            // Supplies the remaining defaults: the decider, insets and the scheduler via
            // MapWithDefault's constructor, with ModeTocFrame's constructor as the looping-mode
            // mapper.
            this(context, listenerSource, rowInfoFactorySource, () -> new NativeJSSpan(context), MapWithDefault::new, () -> EdgeInsetsLoader.load(context), ModeTocFrame::new);
        }

        private Builder(Context context, LazyValue<ListenerComponent> listenerSource, LazyValue<RowInfo.Factory> rowInfoFactorySource, LazyValue<Decider> deciderSource, LazyValue<Scheduler> schedulerSource, LazyValue<EdgeInsets> insetsSource, Mapper<LoopingMode, ChapterTocFrame> tocFrameMapper) {
            appContext = context;
            listenerSupplier = listenerSource;
            updateHeadSupplier = rowInfoFactorySource;
            decidedSupplier = deciderSource;
            scheduleSupplier = schedulerSource;
            insetsSupplier = insetsSource;
            trackSelectorFactory = tocFrameMapper;
            // Looper obtained through an indirect call.
            playbackLooper = (Looper) ReflectiveCall.invoke(new Object[0], -1190676009, 1190676025, (int) System.currentTimeMillis());
            // Fields not assigned here keep Java defaults: applicationLooper and
            // priorityTaskManager are null, timeoutMs is 0, and the remaining booleans are false.
            clock = PlayerClock.DEFAULT;
            minRetryCount = 0;
            retryMode = 1;
            maxRetryCount = 0;
            waitForAvailability = true;
            strategy = PlaybackStrategy.DEFAULT;
            // Default waits: lock 5000, retry 15000, startup 500, stop 2000; minRetryCount and
            // maxRetryCount both start at 0.
            lockTimeoutMs = 5000;
            retryTimeoutMs = 15000;
            DefaultRetryPolicy.Builder policyBuilder = new DefaultRetryPolicy.Builder();
            // The policy copies the field values of a fresh DefaultRetryPolicy.Builder, so its
            // defaults are whatever that builder initialises.
            retryPolicy = new DefaultRetryPolicy(policyBuilder.lowerBound, policyBuilder.upperBound, policyBuilder.interval, policyBuilder.gain, policyBuilder.tolerance, policyBuilder.increment, policyBuilder.smoothing, (byte) 0);
            loopingMode = LoopingMode.DEFAULT;
            startupTimeoutMs = 500;
            stopTimeoutMs = 2000;
            // Set last, after every default has been assigned.
            initialized = true;
        }
    }
}
