/*
 * Immutable set of metering points sorted into three lists by mode bit, plus a timeout, built
 * through the nested Builder. Each point is checked once in addPoint and may land in several
 * lists; the outer class only exposes read-only views of what the builder collected.
 */
package o;

import androidx.camera.core.MeteringPoint;

import java.util.ArrayList;
import java.util.Collections;

public final class MeteringPoints
{
    private final java.util.List<MeteringPoint> modeFourPoints;
    private final java.util.List<MeteringPoint> modeOnePoints;
    private final java.util.List<MeteringPoint> modeTwoPoints;
    private final long timeoutMillis;
    
    public MeteringPoints(final Builder builder) {
        // These are read-only views over the builder's own lists, so points added to the same
        // builder later show up here too.
        this.modeOnePoints = Collections.unmodifiableList(builder.modeOnePoints);
        this.modeTwoPoints = Collections.unmodifiableList(builder.modeTwoPoints);
        this.modeFourPoints = Collections.unmodifiableList(builder.modeFourPoints);
        this.timeoutMillis = builder.timeoutMillis;
    }
    
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }
    
    public final java.util.List<MeteringPoint> getModeOnePoints() {
        return this.modeOnePoints;
    }
    
    public final java.util.List<MeteringPoint> getModeTwoPoints() {
        return this.modeTwoPoints;
    }
    
    public final java.util.List<MeteringPoint> getModeFourPoints() {
        return this.modeFourPoints;
    }
    
    public final boolean hasTimeout() {
        // A zero or negative timeout means no timeout.
        return this.timeoutMillis > 0L;
    }
    
    public static final class Builder
    {
        final java.util.List<MeteringPoint> modeFourPoints;
        final java.util.List<MeteringPoint> modeOnePoints;
        final java.util.List<MeteringPoint> modeTwoPoints;
        long timeoutMillis;
        
        public Builder(final MeteringPoint point, final int n) {
            this.modeOnePoints = new ArrayList<MeteringPoint>();
            this.modeTwoPoints = new ArrayList<MeteringPoint>();
            this.modeFourPoints = new ArrayList<MeteringPoint>();
            // New builders start with a 5000 ms timeout until it is changed.
            this.timeoutMillis = 5000L;
            this.addPoint(point, n);
        }
        
        public Builder(final MeteringPoint point) {
            // Mode 7 sets all three bits, so the point goes into every list.
            this(point, 7);
        }
        
        // The mode is a bit mask: bits 1, 2 and 4 each select one of the point lists.
        public final Builder addPoint(final MeteringPoint point, final int n) {
            if (point == null) {
                throw new IllegalArgumentException("Point cannot be null.");
            }
            // Only modes 1 to 7 pass; 0 or 8 and above would select no known list and are
            // rejected.
            final boolean b = n > 0 && n <= 7;
            final String string = "Invalid metering mode ".concat(String.valueOf(n));
            if (!b) {
                throw new IllegalArgumentException(String.valueOf(string));
            }
            // Example: mode 5 (bits 1 and 4) adds the point to the mode-one and mode-four lists
            // but not the mode-two list.
            if ((n & 0x1) != 0x0) {
                this.modeOnePoints.add(point);
            }
            if ((n & 0x2) != 0x0) {
                this.modeTwoPoints.add(point);
            }
            if ((n & 0x4) != 0x0) {
                this.modeFourPoints.add(point);
            }
            return this;
        }
    }
}
