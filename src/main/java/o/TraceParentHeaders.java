/*
 * Reads and writes the traceparent header. The Extractor scans every carrier entry. It parses a
 * traceparent value into trace id, span id and a sampled flag, and copies any header named in its
 * configured map into baggage under the mapped name. The result is a remote ExtractedContext when
 * a non-zero trace id was found, a baggage-only TagContext otherwise, or null. The Injector writes
 * the same header back with zero-padded hex ids.
 */
package o;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

final class TraceParentHeaders
{
    /**
     * The injector appends these after a literal "0", giving a flags field of "01" or "00".
     */
    private static final String SAMPLED_FLAG = "1";
    private static final String UNSAMPLED_FLAG = "0";

    static String unsampledFlag()
    {
        return UNSAMPLED_FLAG;
    }

    static String sampledFlag()
    {
        return SAMPLED_FLAG;
    }

    public static final class Extractor implements PropagatorFactory.Extractor
    {
        private final Map<String, String> keyNames = new HashMap();

        /**
         * Keys are trimmed and lowercased so they match the lowercased carrier keys; values are
         * the baggage names to store under.
         */
        public Extractor(Map<String, String> headerNames)
        {
            for (Map.Entry<String, String> entry : headerNames.entrySet()) {
                keyNames.put(entry.getKey().trim().toLowerCase(Locale.US), entry.getValue());
            }
        }

        @Override
        public final PropagatedContext extract(CarrierReader extractor)
        {
            try {
                Map<String, String> baggage = Collections.emptyMap();
                BigInteger traceId = BigInteger.ZERO;
                BigInteger spanId = BigInteger.ZERO;
                // MIN_VALUE marks that no traceparent supplied a sampling decision.
                int samplingPriority = Integer.MIN_VALUE;

                Iterator<Map.Entry<String, String>> iterator = extractor.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = (entry.getKey()).toLowerCase(Locale.US);
                    String value = entry.getValue();
                    if (value == null) continue;
                    if ("traceparent".equalsIgnoreCase(key)) {
                        String[] extractedData = value.split("-");
                        // A value needs exactly four dash-separated parts, and version "ff" is
                        // rejected; such entries are skipped without failing.
                        if ((extractedData.length != 4) || "ff".equals(extractedData[0])) continue;

                        int len = extractedData[1].length();
                        // A trace id longer than 32 hex chars discards any id found so far, so no
                        // context is built unless a later traceparent entry is valid.
                        if (len > 32) {
                            traceId = BigInteger.ZERO;
                            continue;
                        }
                        // only the low 64 bits of the trace id are kept
                        if (len > 16) {
                            // For a 32-char id, i is 16 and the last 16 hex chars are parsed.
                            int i = len - 16;
                            traceId = PropagatorFactory.parseId(extractedData[1].substring(i), 16);
                        } else {
                            traceId = PropagatorFactory.parseId(extractedData[1], 16);
                        }
                        spanId = PropagatorFactory.parseId(extractedData[2], 16);
                        // Flags parse as hex, and the low (sampled) bit decides sampling; non-hex
                        // text throws.
                        samplingPriority = (Integer.parseInt(extractedData[3], 16) & 1) == 1 ? 1 : 0;
                    }
                    // No continue follows the traceparent branch, so a traceparent key that is
                    // also configured is stored in baggage too.
                    if (keyNames.containsKey(key)) {
                        if (baggage.isEmpty()) {
                            baggage = new HashMap();
                        }

                        baggage.put(keyNames.get(key), PropagatorFactory.decode(value));
                    }
                }
                // A non-zero trace id takes precedence, and the baggage travels inside the
                // context.
                if (!BigInteger.ZERO.equals(traceId)) {
                    ExtractedContext extractedContext = new ExtractedContext(traceId, spanId, samplingPriority, null, Collections.emptyMap(), baggage);
                    extractedContext.remote.set(true);
                    return extractedContext;
                }

                if (!baggage.isEmpty()) {
                    return new TagContext(null, baggage);
                }
                return null;
            } catch (RuntimeException ignored) {
            }
            return null;
        }
    }

    public static final class Injector
        implements PropagatorFactory.Injector
    {
        @Override
        public final void inject(TraceSpanContext context, CarrierWriter carrier)
        {
            try {
                // The 16 literal zeros pad the 64-bit trace id to 32 hex chars; traceId 255,
                // spanId 16 and priority 1 give
                // "00-000000000000000000000000000000ff-0000000000000010-01". Priority 0 or below,
                // including MIN_VALUE, yields flags "00".
                carrier.put("traceparent",
                        String.format(Locale.US, "00-0000000000000000%016x-%016x-0%s",
                                context.traceId,
                                context.spanId,
                                context.getSamplingPriority() > 0 ? TraceParentHeaders.sampledFlag() : TraceParentHeaders.unsampledFlag()));
            }
            catch (NumberFormatException ignored) {}
        }
    }
}
