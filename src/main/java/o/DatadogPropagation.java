package o;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * The tracer's own header style: decimal ids in x-datadog-trace-id / x-datadog-parent-id, the
 * sampling priority, the origin, and baggage items as ot-baggage-* headers.
 */
final class DatadogPropagation {
    static final String TRACE_ID_KEY = "x-datadog-trace-id";
    static final String SPAN_ID_KEY = "x-datadog-parent-id";
    static final String SAMPLING_PRIORITY_KEY = "x-datadog-sampling-priority";
    static final String ORIGIN_KEY = "x-datadog-origin";
    static final String BAGGAGE_PREFIX = "ot-baggage-";

    private DatadogPropagation() {
    }

    public static final class Injector implements PropagatorFactory.Injector {
        @Override
        public void inject(TraceSpanContext context, CarrierWriter carrier) {
            carrier.put(TRACE_ID_KEY, context.traceId.toString());
            carrier.put(SPAN_ID_KEY, context.spanId.toString());
            if (context.hasSamplingPriority()) {
                carrier.put(SAMPLING_PRIORITY_KEY, String.valueOf(context.getSamplingPriority()));
            }
            if (context.getOrigin() != null) {
                carrier.put(ORIGIN_KEY, context.getOrigin());
            }
            for (Map.Entry<String, String> entry : context.getBaggage().entrySet()) {
                carrier.put(BAGGAGE_PREFIX + entry.getKey(), PropagatorFactory.encode(entry.getValue()));
            }
        }
    }

    public static final class Extractor implements PropagatorFactory.Extractor {
        private final Map<String, String> taggedHeaders = new HashMap<>();

        public Extractor(Map<String, String> taggedHeaders) {
            for (Map.Entry<String, String> entry : taggedHeaders.entrySet()) {
                this.taggedHeaders.put(entry.getKey().trim().toLowerCase(Locale.US), entry.getValue());
            }
        }

        @Override
        public PropagatedContext extract(CarrierReader carrier) {
            try {
                Map<String, String> baggage = Collections.emptyMap();
                Map<String, String> tags = Collections.emptyMap();
                BigInteger traceId = BigInteger.ZERO;
                BigInteger spanId = BigInteger.ZERO;
                int samplingPriority = TraceSpanContext.PRIORITY_UNSET;
                String origin = null;
                Iterator<Map.Entry<String, String>> it = carrier.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey().toLowerCase(Locale.US);
                    String value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    if (TRACE_ID_KEY.equals(key)) {
                        traceId = PropagatorFactory.parseId(value, 10);
                    } else if (SPAN_ID_KEY.equals(key)) {
                        spanId = PropagatorFactory.parseId(value, 10);
                    } else if (SAMPLING_PRIORITY_KEY.equals(key)) {
                        samplingPriority = Integer.parseInt(value);
                    } else if (ORIGIN_KEY.equals(key)) {
                        origin = value;
                    } else if (key.startsWith(BAGGAGE_PREFIX)) {
                        if (baggage.isEmpty()) {
                            baggage = new HashMap<>();
                        }
                        baggage.put(key.substring(BAGGAGE_PREFIX.length()), PropagatorFactory.decode(value));
                    }
                    if (taggedHeaders.containsKey(key)) {
                        if (tags.isEmpty()) {
                            tags = new HashMap<>();
                        }
                        tags.put(taggedHeaders.get(key), PropagatorFactory.decode(value));
                    }
                }
                if (!BigInteger.ZERO.equals(traceId)) {
                    ExtractedContext context = new ExtractedContext(traceId, spanId, samplingPriority, origin, baggage, tags);
                    context.remote.set(true);
                    return context;
                }
                if (origin != null || !tags.isEmpty()) {
                    return new TagContext(origin, tags);
                }
            } catch (RuntimeException ignored) {
            }
            return null;
        }
    }
}
