/*
 * Immutable parameter set that adds two big integers, a count and a string map to the path and
 * values held by BaseParameters, plus an atomic flag that starts false.
 */
package o;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProtocolParameters extends BaseParameters {
    final AtomicBoolean flag = new AtomicBoolean(false);

    public final int count;
    public final BigInteger first;
    public final BigInteger second;
    public final Map<String, String> firstMap;

    public ProtocolParameters(BigInteger first, BigInteger second, int count, String path, Map<String, String> firstMap, Map<String, String> values) {
        super(path, values);
        this.first = first;
        this.second = second;
        this.count = count;
        this.firstMap = firstMap;
    }
}
