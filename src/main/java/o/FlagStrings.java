/*
 * Reads and writes a b3 header made of dash-separated id and sign fields. CookieParser takes the
 * ids and sign from b3 and copies any entries named in its hints into an extra map. It returns a
 * SignedCookie when the high id is nonzero, a MapCookie when only extras matched, and null
 * otherwise. CookieWriter writes the ids back as lowercase hex, followed by a sign of 1 or 0.
 */
package o;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

final class FlagStrings {
  private static final String ZERO = "0";
  private static final String ONE  = "1";

  static String zero() {
    return ZERO;
  }

  static String one() {
    return ONE;
  }

  public static final class CookieParser implements HeaderCodec.Parser {
    private final Map<String, String> normalized = new HashMap<String, String>();

    /**
     * Hint names are trimmed and lowercased to match the lowercased entry keys. Each hint's value
     * becomes the key used in the extra map.
     */
    public CookieParser(Map<String, String> hints) {
      for (Map.Entry<String, String> entry : hints.entrySet()) {
        normalized.put(entry.getKey().trim().toLowerCase(Locale.US), entry.getValue());
      }
    }

    @Override public final ParsedCookie parse(CookieEntries entries) {
      try {
        // xtra stays the immutable empty map until the first hint match. sign stays
        // Integer.MIN_VALUE when no third field is given.
        Map<String, String> xtra = Collections.emptyMap();
        BigInteger low = BigInteger.ZERO, high = BigInteger.ZERO;
        int sign = Integer.MIN_VALUE;
        for (Iterator<Map.Entry<String, String>> it = entries.iterator(); it.hasNext(); ) {
          Map.Entry<String, String> entry = it.next();
          String key = entry.getKey().toLowerCase(Locale.US);
          String value = entry.getValue();
          if (value == null) continue;
          if ("b3".equalsIgnoreCase(key)) {
            String[] fields = value.split("-");
            // Two to four fields are accepted. For example, abc-def-1 gives sign 1, while
            // abc-def-2 gives 0. A later b3 entry overwrites an earlier one.
            if (fields.length < 2 || fields.length > 4) continue;
            int hexlen = fields[0].length();
            // An id longer than 32 digits clears high, so unless a later b3 entry sets it again no
            // SignedCookie is returned. low keeps any earlier value.
            if (hexlen > 32) {
              high = BigInteger.ZERO;
              continue;
            }
            // Only the last 16 hex digits of a longer id are kept
            if (hexlen > 16) fields[0] = fields[0].substring(hexlen - 16);
            high = HeaderCodec.parseHex(fields[0], 16);
            low = HeaderCodec.parseHex(fields[1], 16);
            if (fields.length >= 3) sign = Integer.parseInt(fields[2]) != 1 ? 0 : 1;
          }
          if (normalized.containsKey(key)) {
            if (xtra.isEmpty()) xtra = new HashMap<String, String>();
            xtra.put(normalized.get(key), HeaderCodec.encodeValue(value));
          }
        }
        if (!BigInteger.ZERO.equals(high)) {
          SignedCookie cookie = new SignedCookie(high, low, sign, null, Collections.emptyMap(), xtra);
          cookie.verified.set(true);
          return cookie;
        } else {
          if (!xtra.isEmpty()) return new MapCookie(null, xtra);
        }
      } catch (RuntimeException ignored) {}
      return null;
    }
  }

  public static final class CookieWriter implements HeaderCodec.Writer {
    /**
     * Ids are written without zero padding, and a NumberFormatException leaves the sink untouched.
     */
    @Override public final void write(CookieSource cookie, CookieSink sink) {
      try {
        String xval = cookie.high.toString(16).toLowerCase(Locale.US);
        String yval = cookie.low.toString(16).toLowerCase(Locale.US);
        if (cookie.hasSignature()) {
          sink.put("b3", String.format("%s-%s-%s", xval, yval,
              (cookie.sign() > 0 ? FlagStrings.one() : FlagStrings.zero())));
        } else {
          sink.put("b3", String.format("%s-%s", xval, yval));
        }
      } catch (NumberFormatException ignored) {}
    }
  }
}
