/*
 * Writes and reads trace context in one "b3" header. The Injector formats a TraceSpanContext's ids
 * into it. The Extractor, given header pairs through read, fills Fields and skips every other key.
 */
package o;

import java.util.Locale;
import java.util.Map;

/** The single-header B3 style: "b3: traceid-spanid[-sampled]" with hex ids. */
final class B3Propagation {
    static final String B3_KEY = "b3";

    private B3Propagation() {
    }

    public static final class Injector implements PropagatorFactory.Injector {
        @Override
        public void inject(TraceSpanContext context, CarrierWriter carrier) {
            // Each id becomes 16 zero-padded lower-case hex digits, e.g. trace 255 and span 16
            // give 00000000000000ff-0000000000000010.
            String value = String.format(Locale.US, "%016x-%016x", context.traceId, context.spanId);
            if (context.hasSamplingPriority()) {
                // A positive priority is sent as sampled and zero or below as not sampled; with no
                // priority the suffix is left off.
                value += context.getSamplingPriority() > 0 ? "-1" : "-0";
            }
            carrier.put(B3_KEY, value);
        }
    }

    public static final class Extractor extends PropagatorFactory.StyleExtractor {
        public Extractor(Map<String, String> taggedHeaders) {
            super(taggedHeaders);
        }

        @Override
        void read(String key, String value, Fields fields) {
            if (!B3_KEY.equals(key)) {
                return;
            }
            String[] parts = value.split("-");
            // A value with no dash leaves the fields untouched.
            if (parts.length >= 2) {
                String traceHex = parts[0];
                // only the low 64 bits of the trace id are kept
                if (traceHex.length() > 16) {
                    traceHex = traceHex.substring(traceHex.length() - 16);
                }
                fields.traceId = PropagatorFactory.parseId(traceHex, 16);
                fields.spanId = PropagatorFactory.parseId(parts[1], 16);
                if (parts.length >= 3) {
                    // Only "1" or "d" count as sampled; "0" or anything else gives 0, and any
                    // fourth part is ignored.
                    fields.samplingPriority = "1".equals(parts[2]) || "d".equals(parts[2]) ? 1 : 0;
                }
            }
        }
    }
}
