package o;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/** The Haystack style: decimal ids in Trace-ID / Span-ID and baggage items as Baggage-* headers. */
final class HaystackPropagation {
    static final String TRACE_ID_KEY = "trace-id";
    static final String SPAN_ID_KEY = "span-id";
    static final String BAGGAGE_PREFIX = "baggage-";

    private HaystackPropagation() {
    }

    public static final class Injector implements PropagatorFactory.Injector {
        @Override
        public void inject(TraceSpanContext context, CarrierWriter carrier) {
            carrier.put("Trace-ID", context.traceId.toString());
            carrier.put("Span-ID", context.spanId.toString());
            for (Map.Entry<String, String> entry : context.getBaggage().entrySet()) {
                carrier.put("Baggage-" + entry.getKey(), PropagatorFactory.encode(entry.getValue()));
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
                    ExtractedContext context = new ExtractedContext(traceId, spanId, TraceSpanContext.PRIORITY_UNSET, null, baggage, tags);
                    context.remote.set(true);
                    return context;
                }
                if (!tags.isEmpty()) {
                    return new TagContext(null, tags);
                }
            } catch (RuntimeException ignored) {
            }
            return null;
        }
    }
}
