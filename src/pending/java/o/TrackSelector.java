/*
 * Declares a track selection contract. A nested Factory builds one selector per Definition. The
 * interface covers enabling and disabling, updating the choice from playback position, buffered
 * and available durations and the queued chunks, and reporting the chosen index, format, reason
 * and data. It also handles excluding track indices for a duration.
 */
package o;

import java.util.List;

public interface TrackSelector extends TrackSelectionBase {

    public interface Factory {
        TrackSelector[] create(Definition[] definitions, EdgeInsets insets);
    }

    void enable();

    /**
     * Long.MIN_VALUE is returned by implementations that don't override this.
     */
    default long getLatestTimeUs() {
        return Long.MIN_VALUE;
    }

    Object getSelectionData();

    int getSelectionReason();

    TrackGroupInfo getTrackGroup();

    int getSelectedFormat();

    int getSelectedIndex();

    boolean isTrackExcluded(int index, long time);

    int selectTrack(long time, List<? extends QueuedChunk> queue);

    void setSpeed(float speed);

    void updateSelectedTrack(long position, long bufferedDuration, long availableDuration, List<? extends QueuedChunk> queue, ChunkIterator[] chunkIterators);

    /**
     * By default this returns false and ignores its arguments.
     */
    default boolean setupTrace(long time, PendingLoad load, List<? extends QueuedChunk> queue) {
        return false;
    }

    void disable();

    boolean blacklist(int index, long duration);

    public static final class Definition {
        public final NativeFormNotificationsCppProxy group;
        /**
         * Indices of tracks within the group.
         */
        public final int[] tracks;
        public final int type;

        /**
         * The varargs form delegates with type 0.
         */
        public Definition(NativeFormNotificationsCppProxy group, int... tracks) {
            this(group, tracks, 0);
        }

        public Definition(NativeFormNotificationsCppProxy group, int[] tracks, int type) {
            // An empty array is logged through MediaLog with an IllegalArgumentException, and
            // construction then goes on, so the Definition holds zero tracks.
            if (tracks.length == 0) {
                MediaLog.logError("ETSDefinition", "Empty tracks are not allowed", new IllegalArgumentException());
            }
            this.group = group;
            this.tracks = tracks;
            this.type = type;
        }
    }
}
