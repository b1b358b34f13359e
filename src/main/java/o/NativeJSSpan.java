package o;

/** The track orderings of the track comparators (a mangled name of the first commit's). */
public final class NativeJSSpan {
    private NativeJSSpan() {
    }

    /** The order of tracks that are all alike: every pair compares equal. */
    public static int access$5500() {
        return 0;
    }

    /** A track of a group, ordered against another. */
    public interface GroupedTrack {
        int compareOrder(GroupedTrack other);
    }

    /** A track with a rank, ordered against another. */
    public interface RankedTrack extends Comparable<RankedTrack> {
        int compareRank(RankedTrack other);
    }
}
