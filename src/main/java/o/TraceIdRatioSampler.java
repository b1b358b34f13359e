/*
 * Makes a sampling decision per trace that depends only on the trace id, so the same id always
 * gets the same answer. The threshold is computed once in the constructor from the rate and the
 * maximum trace id.
 */
package o;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class TraceIdRatioSampler implements Sampler {
    private static final BigInteger MULTIPLIER;
    private static final BigDecimal MAX_TRACE_ID;
    private static final BigInteger MODULUS;
    private final double sampleRate;
    private final BigInteger threshold;

    public TraceIdRatioSampler(double sampleRate) {
        this.sampleRate = sampleRate;
        // new BigDecimal(double) keeps the exact binary value of the rate, so a rate of 0.25 gives
        // a quarter of TRACE_ID_MAX, truncated to an integer.
        this.threshold = (new BigDecimal(sampleRate)).multiply(MAX_TRACE_ID).toBigInteger();
    }

    // Scrambles the trace id into [0, 2^64) and samples it when it falls below the rate threshold
    @Override
    public final boolean shouldSample(SamplingParameters parameters) {
        // A rate of 1.0 always samples and 0.0 never does, and both skip the trace-id arithmetic
        // entirely.
        return this.sampleRate == 1.0D || this.sampleRate != 0.0D && parameters.traceId.value.multiply(MULTIPLIER).mod(MODULUS).compareTo(this.threshold) < 0;
    }

    @Override
    public final double getSampleRate() {
        return this.sampleRate;
    }

    static {
        MULTIPLIER = new BigInteger("1111111111111111111");
        MAX_TRACE_ID = new BigDecimal(TraceIdConstants.TRACE_ID_MAX);
        // Taking the product modulo 2^64 keeps the scrambled id in the range [0, 2^64), the same
        // unsigned 64-bit range the threshold is compared in.
        MODULUS = (new BigInteger("2")).pow(64);
    }

}
