/*
 * Carries a span's trace and span ids, sampling priority, origin and baggage, all fixed in the
 * constructor. The getters return them as stored, and PRIORITY_UNSET marks an absent priority.
 */
package o;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Map;

/** A local span's context as injectors write it: ids, sampling priority, origin and baggage. */
public class TraceSpanContext {
    /** No sampling decision made yet. */
    public static final int PRIORITY_UNSET = Integer.MIN_VALUE;

    public final BigInteger traceId;
    public final BigInteger spanId;
    private final int samplingPriority;
    private final String origin;
    private final Map<String, String> baggage;

    public TraceSpanContext(BigInteger traceId, BigInteger spanId, int samplingPriority, String origin,
            Map<String, String> baggage) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.samplingPriority = samplingPriority;
        this.origin = origin;
        // A null map becomes the empty map, so getBaggage never returns null; a map that is given
        // is kept as it is, not copied.
        this.baggage = baggage == null ? Collections.<String, String>emptyMap() : baggage;
    }

    public boolean hasSamplingPriority() {
        // Integer.MIN_VALUE serves as the sentinel, so a priority of exactly that value reads as
        // unset.
        return samplingPriority != PRIORITY_UNSET;
    }

    public int getSamplingPriority() {
        return samplingPriority;
    }

    public String getOrigin() {
        return origin;
    }

    public Map<String, String> getBaggage() {
        return baggage;
    }
}
