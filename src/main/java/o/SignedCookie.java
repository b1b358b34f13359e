/*
 * Keeps two BigInteger ids, a sign and tags, handing origin and the extra map to ParsedCookie.
 */
package o;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** A context with trace and span ids and a sampling sign. */
public final class SignedCookie extends ParsedCookie {
    public final BigInteger high;
    public final BigInteger low;
    public final int sign;
    public final Map<String, String> tags;
    /**
     * Starts false; being atomic, it can be set and read from several threads without locking.
     */
    public final AtomicBoolean verified = new AtomicBoolean();

    public SignedCookie(BigInteger high, BigInteger low, int sign, String origin, Map<String, String> tags, Map<String, String> extra) {
        super(origin, extra);
        this.high = high;
        this.low = low;
        this.sign = sign;
        this.tags = tags;
    }
}
