package o;

/** Maps positions of a stream to times and times to seek positions. */
public interface PositionMapper {
    long timeAt(long position);

    long getDuration();

    boolean isSeekable();

    SeekTable.Points pointsAt(long timeUs);

    long getEndPosition();
}
