/*
 * Chunk base class that records a position value and derives the next one from it, leaving
 * validity to subclasses.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.Chunk;

public abstract class SequenceCounter extends Chunk
{
    public final long current;
    
    public SequenceCounter(final DataSource reader, final DataSpec spec, final Format format, final int selectionReason, final Object selectionData, final long startTime, final long endTime, final long current) {
        // The chunk type passed to Chunk is fixed at 1 for every subclass.
        super(reader, spec, 1, format, selectionReason, selectionData, startTime, endTime);
        this.current = current;
    }
    
    public abstract boolean isValid();
    
    // -1 marks an unset value and is passed through unchanged.
    public long next() {
        final long current = this.current;
        if (current != -1L) {
            // For example, current 41 gives 42. Long.MAX_VALUE would wrap to Long.MIN_VALUE.
            return 1L + current;
        }
        return -1L;
    }
}
