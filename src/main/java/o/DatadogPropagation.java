/*
 * Injector writes one header per field of a TraceSpanContext into a CarrierWriter. Extractor's
 * read takes one header at a time and stores the matching value in Fields. Each key the Injector
 * writes is one that read recognises, so the two sides round-trip the ids, priority, origin and
 * baggage.
 */
package o;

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
            // Priority and origin are written only when present; otherwise no header at all is
            // added for them.
            if (context.hasSamplingPriority()) {
                carrier.put(SAMPLING_PRIORITY_KEY, String.valueOf(context.getSamplingPriority()));
            }
            if (context.getOrigin() != null) {
                carrier.put(ORIGIN_KEY, context.getOrigin());
            }
            // Each baggage key gets the prefix so that the reading side can strip it again. Values
            // go through encode here and through decode when read.
            for (Map.Entry<String, String> entry : context.getBaggage().entrySet()) {
                carrier.put(BAGGAGE_PREFIX + entry.getKey(), PropagatorFactory.encode(entry.getValue()));
            }
        }
    }

    public static final class Extractor extends PropagatorFactory.StyleExtractor {
        public Extractor(Map<String, String> taggedHeaders) {
            super(taggedHeaders);
        }

        @Override
        void read(String key, String value, Fields fields) {
            // Keys are compared with equals, so only these exact spellings match, and any other
            // header is ignored.
            if (TRACE_ID_KEY.equals(key)) {
                fields.traceId = PropagatorFactory.parseId(value, 10);
            } else if (SPAN_ID_KEY.equals(key)) {
                fields.spanId = PropagatorFactory.parseId(value, 10);
            } else if (SAMPLING_PRIORITY_KEY.equals(key)) {
                // A priority value that is not an integer makes Integer.parseInt throw
                // NumberFormatException out of read.
                fields.samplingPriority = Integer.parseInt(value);
            } else if (ORIGIN_KEY.equals(key)) {
                fields.origin = value;
            } else if (key.startsWith(BAGGAGE_PREFIX)) {
                // The prefix is cut off the key, so the header ot-baggage-user becomes the baggage
                // item user.
                fields.putBaggage(key.substring(BAGGAGE_PREFIX.length()), PropagatorFactory.decode(value));
            }
        }
    }
}
