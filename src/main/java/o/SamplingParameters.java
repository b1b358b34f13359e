package o;

/** What a sampler decides on: the trace's id. */
public final class SamplingParameters {
    public final TraceId traceId;

    public SamplingParameters(TraceId traceId) {
        this.traceId = traceId;
    }

    /** A trace id as an unsigned 64-bit value. */
    public static final class TraceId {
        public final java.math.BigInteger value;

        public TraceId(java.math.BigInteger value) {
            this.value = value;
        }
    }
}
