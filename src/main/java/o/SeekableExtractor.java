/*
 * Declares a lookup contract: findIndex maps an int, seekTo picks a SeekPoint from two ranges plus
 * an Input, and getPosition reports a position for an Input. Input bundles load info, media data,
 * an optional IOException and a status.
 */
package o;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import java.io.IOException;

public interface SeekableExtractor {

    public static final class Bounds {
        public final int firstEnd;
        public final int firstStart;
        public final int secondEnd;
        public final int secondStart;

        public Bounds(int firstStart, int firstEnd, int secondStart, int secondEnd) {
            this.firstStart = firstStart;
            this.firstEnd = firstEnd;
            this.secondStart = secondStart;
            this.secondEnd = secondEnd;
        }

        /**
         * Subtracts end from start, so the result is true only when start exceeds end by two or
         * more; for example, firstStart 5 and firstEnd 3 give 2. A value of 1 for which selects
         * the first pair, and any other value selects the second.
         */
        public final boolean isWiderThanOne(int which) {
            if (which == 1) {
                return this.firstStart - this.firstEnd > 1;
            }
            return this.secondStart - this.secondEnd > 1;
        }
    }

    public static final class Input {
        public final IOException error;
        public final LoadEventInfo reader;
        public final MediaLoadData source;
        public final int status;

        public Input(LoadEventInfo reader, MediaLoadData source, IOException error, int status) {
            this.reader = reader;
            this.source = source;
            this.error = error;
            this.status = status;
        }
    }

    public static final class SeekPoint {
        public final int index;
        public final long offset;

        public SeekPoint(int index, long offset) {
            // Only negative offsets are rejected, so zero is valid.
            if (offset < 0) {
                throw new IllegalArgumentException();
            }
            this.index = index;
            this.offset = offset;
        }
    }

    int findIndex(int i);

    SeekPoint seekTo(Bounds bounds, Input input);

    long getPosition(Input input);
}
