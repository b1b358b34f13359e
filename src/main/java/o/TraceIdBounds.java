package o;

import java.math.BigInteger;

/** The range a propagated trace or span id must lie in: an unsigned 64-bit value. */
final class TraceIdBounds {
    static final BigInteger TRACE_ID_MIN = TraceIdConstants.TRACE_ID_MIN;
    static final BigInteger TRACE_ID_MAX = TraceIdConstants.TRACE_ID_MAX;

    private TraceIdBounds() {
    }
}
