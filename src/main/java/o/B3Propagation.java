package o;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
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
            String value = context.traceId.toString(16).toLowerCase(Locale.US) + "-"
                    + context.spanId.toString(16).toLowerCase(Locale.US);
            if (context.hasSamplingPriority()) {
                value += context.getSamplingPriority() > 0 ? "-1" : "-0";
            }
            carrier.put(B3_KEY, value);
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
                Map<String, String> tags = Collections.emptyMap();
                BigInteger traceId = BigInteger.ZERO;
                BigInteger spanId = BigInteger.ZERO;
                int samplingPriority = TraceSpanContext.PRIORITY_UNSET;
                Iterator<Map.Entry<String, String>> it = carrier.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey().toLowerCase(Locale.US);
                    String value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    if (B3_KEY.equals(key)) {
                        String[] parts = value.split("-");
                        if (parts.length >= 2) {
                            String traceHex = parts[0];
                            // only the low 64 bits of the trace id are kept
                            if (traceHex.length() > 16) {
                                traceHex = traceHex.substring(traceHex.length() - 16);
                            }
                            traceId = PropagatorFactory.parseId(traceHex, 16);
                            spanId = PropagatorFactory.parseId(parts[1], 16);
                            if (parts.length >= 3) {
                                samplingPriority = "1".equals(parts[2]) || "d".equals(parts[2]) ? 1 : 0;
                            }
                        }
                    }
                    if (taggedHeaders.containsKey(key)) {
                        if (tags.isEmpty()) {
                            tags = new HashMap<>();
                        }
                        tags.put(taggedHeaders.get(key), PropagatorFactory.decode(value));
                    }
                }
                if (!BigInteger.ZERO.equals(traceId)) {
                    ExtractedContext context = new ExtractedContext(traceId, spanId, samplingPriority, null, Collections.<String, String>emptyMap(), tags);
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
