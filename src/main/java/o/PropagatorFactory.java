/*
 * Builds trace-context propagation from configuration and holds the helpers the propagation styles
 * share. createInjector and createExtractor walk the configured style lists in order and make one
 * injector or extractor for each of the five known styles, skipping any other, then wrap the list
 * in a composite. The composite injector writes every configured style into the same carrier. The
 * composite extractor asks each style in turn and stops at the first FullExtractedContext.
 * StyleExtractor drives a header loop for styles read from headers, and parseId, encode and decode
 * serve id parsing and URL-encoded values.
 */
package o;

import com.datadog.opentracing.StringCachingBigInteger;
import com.datadog.trace.api.Config;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PropagatorFactory {
  /**
   * The order of propagationStylesToInject becomes the order in which styles are written; an empty
   * list gives a composite that writes nothing.
   */
  public static Injector createInjector(Config config) {
    final List<Injector> injectors = new ArrayList<>();
    for (final Config.PropagationStyle style : config.propagationStylesToInject) {
      if (style == Config.PropagationStyle.DATADOG) {
        injectors.add(new DatadogPropagation.Injector());
      } else if (style == Config.PropagationStyle.B3) {
        injectors.add(new B3Propagation.Injector());
      } else if (style == Config.PropagationStyle.B3MULTI) {
        injectors.add(new B3Headers.HeaderInjector());
      } else if (style == Config.PropagationStyle.TRACECONTEXT) {
        injectors.add(new TraceParentHeaders.Injector());
      } else if (style == Config.PropagationStyle.HAYSTACK) {
        injectors.add(new HaystackPropagation.Injector());
      }
    }
    return new CompositeInjector(injectors);
  }

  /**
   * Every extractor gets the same taggedHeaders map, which maps header names to the tag names
   * their values are stored under.
   */
  public static Extractor createExtractor(
      final Config config,
      final Map<String, String> taggedHeaders) {
    final List<Extractor> extractors = new ArrayList<>();
    for (final Config.PropagationStyle style : config.propagationStylesToExtract) {
      if (style == Config.PropagationStyle.DATADOG) {
        extractors.add(new DatadogPropagation.Extractor(taggedHeaders));
      } else if (style == Config.PropagationStyle.B3) {
        extractors.add(new B3Propagation.Extractor(taggedHeaders));
      } else if (style == Config.PropagationStyle.B3MULTI) {
        extractors.add(new B3Headers.HeaderExtractor(taggedHeaders));
      } else if (style == Config.PropagationStyle.TRACECONTEXT) {
        extractors.add(new TraceParentHeaders.Extractor(taggedHeaders));
      } else if (style == Config.PropagationStyle.HAYSTACK) {
        extractors.add(new HaystackPropagation.Extractor(taggedHeaders));
      }
    }
    return new CompositeExtractor(extractors);
  }

  /**
   * Parses str in the given radix, then rejects values below TRACE_ID_MIN or above TRACE_ID_MAX;
   * the error message gives the range as 0 to 2^64-1.
   */
  static BigInteger parseId(final String str, final int radix) throws IllegalArgumentException {
    final BigInteger value = new StringCachingBigInteger(str, radix);
    if (value.compareTo(TraceIdBounds.TRACE_ID_MIN) < 0
        || value.compareTo(TraceIdBounds.TRACE_ID_MAX) > 0) {
      throw new IllegalArgumentException(
          "ID out of range, must be between 0 and 2^64-1, got: " + str);
    }
    return value;
  }

  /**
   * URL-encodes with UTF-8, so a space becomes '+'; if the checked exception were raised, the
   * input is returned unchanged.
   */
  static String encode(String str) {
    try {
      str = URLEncoder.encode(str, "UTF-8");
    } catch (final UnsupportedEncodingException ignore) {
    }
    return str;
  }

  /**
   * Reverses the form encoding, so '+' becomes a space; URLDecoder throws IllegalArgumentException
   * on a malformed percent escape, and that is not caught here.
   */
  static String decode(String str) {
    try {
      str = URLDecoder.decode(str, "UTF-8");
    } catch (final UnsupportedEncodingException ignore) {
    }
    return str;
  }

  public interface Injector {
    void inject(TraceSpanContext context, CarrierWriter carrier);
  }

  /**
   * CompositeExtractor treats a null result as finding nothing.
   */
  public interface Extractor {
    PropagatedContext extract(CarrierReader carrier);
  }

  /**
   * What the written header styles (Datadog, single-header B3, Haystack) share: tagged header names are matched
   * lower-cased and their values become tags, while the style reads its own ids, sampling, origin and baggage
   * from each header in {@link #read}. A non-zero trace id gives a remote ExtractedContext, else an origin or
   * tags give a TagContext, else null; a malformed header gives null.
   */
  abstract static class StyleExtractor implements Extractor {
    /**
     * Keys are normalised header names; values are the tag names used in the extracted context.
     */
    private final Map<String, String> taggedHeaders = new HashMap<>();

    StyleExtractor(final Map<String, String> taggedHeaders) {
      for (final Map.Entry<String, String> entry : taggedHeaders.entrySet()) {
        // Trimming and lower-casing with Locale.US matches the lower-cased carrier keys in
        // extract; " X-User " and "x-user" collapse onto one key, and the later entry wins.
        this.taggedHeaders.put(entry.getKey().trim().toLowerCase(Locale.US), entry.getValue());
      }
    }

    /** Reads one header (its name lower-cased, its value not null) into {@code fields}. */
    abstract void read(String key, String value, Fields fields);

    @Override
    public PropagatedContext extract(final CarrierReader carrier) {
      try {
        final Fields fields = new Fields();
        // Starts as the shared empty map and is swapped for a HashMap only at the first tagged
        // header, so carriers without tagged headers allocate nothing.
        Map<String, String> tags = Collections.emptyMap();
        final Iterator<Map.Entry<String, String>> it = carrier.iterator();
        while (it.hasNext()) {
          final Map.Entry<String, String> entry = it.next();
          final String key = entry.getKey().toLowerCase(Locale.US);
          final String value = entry.getValue();
          // Null values are skipped before read and before tagging, which is why read can rely on
          // a non-null value.
          if (value == null) {
            continue;
          }
          read(key, value, fields);
          if (taggedHeaders.containsKey(key)) {
            if (tags.isEmpty()) {
              tags = new HashMap<>();
            }
            // A repeated tagged header overwrites the earlier tag; a malformed escape throws here
            // and is caught below.
            tags.put(taggedHeaders.get(key), decode(value));
          }
        }
        // A trace id still at its ZERO default means no header supplied one, so no full context is
        // built.
        if (!BigInteger.ZERO.equals(fields.traceId)) {
          final ExtractedContext context = new ExtractedContext(
              fields.traceId, fields.spanId, fields.samplingPriority, fields.origin, fields.baggage, tags);
          // Marks the context as coming from the carrier rather than created locally.
          context.remote.set(true);
          return context;
        }
        if (fields.origin != null || !tags.isEmpty()) {
          return new TagContext(fields.origin, tags);
        }
      } catch (final RuntimeException ignored) {
      }
      return null;
    }

    /** The values a style reads from the headers. */
    static final class Fields {
      /**
       * ZERO here is the "not set" value that extract tests before building an ExtractedContext.
       */
      BigInteger traceId = BigInteger.ZERO;
      BigInteger spanId = BigInteger.ZERO;
      int samplingPriority = TraceSpanContext.PRIORITY_UNSET;
      String origin;
      Map<String, String> baggage = Collections.emptyMap();

      /**
       * Swaps the shared empty map for a HashMap on first use, so putBaggage must be used rather
       * than writing to baggage directly.
       */
      void putBaggage(final String key, final String value) {
        if (baggage.isEmpty()) {
          baggage = new HashMap<>();
        }
        baggage.put(key, value);
      }
    }
  }

  public static final class CompositeInjector implements Injector {
    private final List<Injector> injectors;

    /**
     * Keeps the given list without copying it, so later changes to that list change what inject
     * writes.
     */
    public CompositeInjector(final List<Injector> injectors) {
      this.injectors = injectors;
    }

    @Override
    public void inject(final TraceSpanContext context, final CarrierWriter carrier) {
      for (final Injector injector : injectors) {
        injector.inject(context, carrier);
      }
    }
  }

  public static final class CompositeExtractor implements Extractor {
    private final List<Extractor> extractors;

    public CompositeExtractor(final List<Extractor> extractors) {
      this.extractors = extractors;
    }

    @Override
    public PropagatedContext extract(final CarrierReader carrier) {
      // With no extractors this stays null; otherwise, with no full context, it is the last
      // result, e.g. a TagContext from the first style followed by null from the second returns
      // null.
      PropagatedContext context = null;
      for (final Extractor extractor : extractors) {
        context = extractor.extract(carrier);
        if (context != null && context instanceof FullExtractedContext) {
          // Stop at the first full context; otherwise the last extractor's result is returned
          break;
        }
      }
      return context;
    }
  }
}
