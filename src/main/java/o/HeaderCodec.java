package o;

import java.math.BigInteger;

/** Reads and writes a trace context in request headers. */
public final class HeaderCodec {
    private HeaderCodec() {
    }

    public interface Parser {
        ParsedCookie parse(CookieEntries entries);
    }

    public interface Writer {
        void write(CookieSource cookie, CookieSink sink);
    }

    /** The hex number, at most maxLength digits. */
    public static BigInteger parseHex(String value, int maxLength) {
        if (value == null || value.isEmpty() || value.length() > maxLength) {
            throw new NumberFormatException("Invalid hex id: " + value);
        }
        return new BigInteger(value, 16);
    }

    /** The header value as kept: trimmed. */
    public static String encodeValue(String value) {
        return value == null ? null : value.trim();
    }
}
