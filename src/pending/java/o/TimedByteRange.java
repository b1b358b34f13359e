/*
 * Abstract value type holding a duration, a byte count and a TargetEncoding. create checks both
 * numbers and returns a TimedByteRangeValue.
 */
package o;

public abstract class TimedByteRange {
    TimedByteRange() {
        super();
    }

    public static TimedByteRange create(long duration, long bytes, TargetEncoding encoding) {
        boolean bytesValid = true;
        // Zero is accepted for both values. Only a negative duration or byte count throws, and
        // duration is checked first.
        int durationValid = duration >= 0 ? 1 : 0;
        if(durationValid == 0) {
            throw new IllegalArgumentException("duration must be positive value.");
        }

        if(bytes < 0) {
            bytesValid = false;
        }

        if(!bytesValid) {
            throw new IllegalArgumentException("bytes must be positive value.");
        }

        return new TimedByteRangeValue(duration, bytes, encoding);
    }

    public abstract long bytes();

    public abstract long durationUs();

    public abstract TargetEncoding encoding();
}
