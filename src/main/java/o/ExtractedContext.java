package o;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** A remote span's context read from headers: its ids, sampling priority, baggage and tags. */
public class ExtractedContext extends TagContext implements FullExtractedContext {
    public final BigInteger traceId;
    public final BigInteger spanId;
    public final int samplingPriority;
    public final Map<String, String> baggage;
    /** Set once the context has been taken as a remote parent. */
    public final AtomicBoolean remote = new AtomicBoolean(false);

    public ExtractedContext(BigInteger traceId, BigInteger spanId, int samplingPriority, String origin,
            Map<String, String> baggage, Map<String, String> tags) {
        super(origin, tags);
        this.traceId = traceId;
        this.spanId = spanId;
        this.samplingPriority = samplingPriority;
        this.baggage = baggage;
    }
}
