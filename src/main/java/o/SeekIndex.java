package o;

/** Maps times of a stream to positions in it. */
public interface SeekIndex {
    long getDuration();

    PointPair getPointsAt(long timeUs);

    boolean isSeekable();

    /** The index of a stream that cannot seek: every time maps to the start. */
    class Unsupported implements SeekIndex {
        private final long duration;

        public Unsupported(long duration) {
            this.duration = duration;
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public PointPair getPointsAt(long timeUs) {
            return new PointPair(new IndexPoint(timeUs, 0L));
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
