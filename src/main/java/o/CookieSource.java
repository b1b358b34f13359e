/*
 * Holds two BigIntegers, high and low, plus an int sign. A sign of Integer.MIN_VALUE means no
 * signature, which is exactly what hasSignature tests.
 */
package o;

import java.math.BigInteger;

/** The context written to headers. */
public class CookieSource {
    public final BigInteger high;
    public final BigInteger low;
    private final int sign;

    public CookieSource(BigInteger high, BigInteger low, int sign) {
        this.high = high;
        this.low = low;
        this.sign = sign;
    }

    public boolean hasSignature() {
        return sign != Integer.MIN_VALUE;
    }

    public int sign() {
        return sign;
    }
}
