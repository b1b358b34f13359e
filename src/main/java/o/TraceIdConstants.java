package o;

import java.math.BigInteger;

/** Bounds of a 64-bit unsigned trace id. */
public final class TraceIdConstants {
    public static final BigInteger TRACE_ID_MIN = BigInteger.ZERO;
    public static final BigInteger TRACE_ID_MAX = BigInteger.valueOf(2).pow(64).subtract(BigInteger.ONE);

    private TraceIdConstants() {
    }
}
