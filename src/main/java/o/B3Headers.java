/*
 * Writes and reads B3-style trace headers on a carrier. The injector writes the trace and span ids
 * as lowercase hex plus a sampled flag. The extractor walks every carrier entry and lowercases its
 * key. It collects the ids, the sampled flag and any headers named in its key mapping, then
 * returns a remote span context, a tag-only context or null. Both sides swallow parse failures
 * instead of throwing them.
 */
package o;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

final class B3Headers {
    /**
     * These are the sampled flag values the injector writes; the extractor treats only a parsed
     * integer 1 as sampled.
     */
    private static final String SAMPLED_FALSE = "0";
    private static final String SAMPLED_TRUE = "1";

    static String sampledFalse() {
        return SAMPLED_FALSE;
    }

    static String sampledTrue() {
        return SAMPLED_TRUE;
    }

    public static final class HeaderInjector implements PropagatorFactory.Injector {
        @Override
        public final void inject(TraceSpanContext number, CarrierWriter MassUpdates) {
            // Ids are BigIntegers, so toString(16) gives hex without leading zeros, for example
            // 255 becomes ff; using Locale.US keeps the output the same under any default locale.
            try {
                MassUpdates.put("", number.traceId.toString(16).toLowerCase(Locale.US));
                MassUpdates.put("", number.spanId.toString(16).toLowerCase(Locale.US));
                // The sampled header is written only when a priority exists; any positive priority
                // maps to 1, and zero or a negative priority maps to 0.
                if (number.hasSamplingPriority()) {
                    MassUpdates.put("X-B3-Sampled", number.getSamplingPriority() > 0 ? B3Headers.sampledTrue() : B3Headers.sampledFalse());
                }
            } catch (NumberFormatException unused) {
            }
        }
    }

    public static final class HeaderExtractor implements PropagatorFactory.Extractor {
        private final Map<String, String> keyMapping = new HashMap<>();

        /**
         * Keys are trimmed and lowercased once here so they match the lowercased carrier keys
         * looked up in extract; the map's values become the tag names in the result.
         */
        public HeaderExtractor(Map<String, String> map) {
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> next = it.next();
                this.keyMapping.put(next.getKey().trim().toLowerCase(Locale.US), next.getValue());
            }
        }

        @Override
        public final PropagatedContext extract(CarrierReader number) {
            int i;
            try {
                Map<String, String> map = Collections.emptyMap();
                BigInteger bigInteger = BigInteger.ZERO;
                BigInteger bigInteger2 = BigInteger.ZERO;
                Iterator<Map.Entry<String, String>> it = number.iterator();
                // Stays Integer.MIN_VALUE when no sampled header is seen and is passed unchanged
                // to the extracted context.
                int i2 = Integer.MIN_VALUE;
                while (it.hasNext()) {
                    Map.Entry<String, String> next = it.next();
                    String lowerCase = next.getKey().toLowerCase(Locale.US);
                    String value = next.getValue();
                    if (value != null) {
                        if ("".equalsIgnoreCase(lowerCase)) {
                            int length = value.length();
                            // An id longer than 32 hex digits resets the trace id to zero, so the
                            // result then carries no span context.
                            if (length > 32) {
                                bigInteger = BigInteger.ZERO;
                                continue;
                            }
                            // Only the lowest 64 bits (16 hex digits) are kept
                            String idHex = value;
                            // For example, a 32-digit value has substring(16) taken, so only its
                            // last 16 digits are parsed.
                            if (length > 16) {
                                idHex = value.substring(length - 16);
                            }
                            bigInteger = PropagatorFactory.parseId(idHex, 16);
                        } else if ("".equalsIgnoreCase(lowerCase)) {
                            bigInteger2 = PropagatorFactory.parseId(value, 16);
                        } else if ("X-B3-Sampled".equalsIgnoreCase(lowerCase)) {
                            // A non-numeric value makes parseInt throw, and the outer catch then
                            // drops the whole result and returns null.
                            if (Integer.parseInt(value) == 1) {
                                i = 1;
                            } else {
                                i = 0;
                            }
                            i2 = i;
                        }
                        if (this.keyMapping.containsKey(lowerCase)) {
                            // The starting map is the immutable empty map, so a HashMap is
                            // allocated before the first put.
                            if (map.isEmpty()) {
                                map = new HashMap<>();
                            }
                            map.put(this.keyMapping.get(lowerCase), PropagatorFactory.decode(value));
                        }
                    }
                }
                // A nonzero trace id wins and that context is flagged remote; otherwise mapped
                // headers alone give a TagContext.
                if (!BigInteger.ZERO.equals(bigInteger)) {
                    ExtractedContext spanContext = new ExtractedContext(bigInteger, bigInteger2, i2, null, Collections.emptyMap(), map);
                    spanContext.remote.set(true);
                    return spanContext;
                } else if (!map.isEmpty()) {
                    return new TagContext(null, map);
                } else {
                    return null;
                }
            } catch (RuntimeException unused) {
                return null;
            }
        }
    }
}
