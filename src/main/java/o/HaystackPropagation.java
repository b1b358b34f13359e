/*
 * Writes and reads trace context in the Haystack header style. The injector puts decimal trace and
 * span ids and each baggage item into a carrier. The extractor, driven by its StyleExtractor base,
 * sorts each header into the fields by its key.
 */
package o;

import java.util.Map;

/** The Haystack style: decimal ids in Trace-ID / Span-ID and baggage items as Baggage-* headers. */
final class HaystackPropagation {
    /**
     * read compares against these lower-case keys, so a header is only matched when its key
     * reaches read in lower case.
     */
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
            // Each baggage entry becomes its own header, its value passed through
            // PropagatorFactory.encode, which read reverses with decode.
            for (Map.Entry<String, String> entry : context.getBaggage().entrySet()) {
                carrier.put("Baggage-" + entry.getKey(), PropagatorFactory.encode(entry.getValue()));
            }
        }
    }

    public static final class Extractor extends PropagatorFactory.StyleExtractor {
        public Extractor(Map<String, String> taggedHeaders) {
            super(taggedHeaders);
        }

        @Override
        void read(String key, String value, Fields fields) {
            if (TRACE_ID_KEY.equals(key)) {
                fields.traceId = PropagatorFactory.parseId(value, 10);
            } else if (SPAN_ID_KEY.equals(key)) {
                fields.spanId = PropagatorFactory.parseId(value, 10);
            } else if (key.startsWith(BAGGAGE_PREFIX)) {
                // For example, key baggage-user with value v stores baggage user with the decoded
                // v.
                fields.putBaggage(key.substring(BAGGAGE_PREFIX.length()), PropagatorFactory.decode(value));
            }
        }
    }
}
