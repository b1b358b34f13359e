/*
 * Supplies a result as an Integer code paired with a String.
 */
package o;

import android.util.Pair;

public interface StatusProvider<T extends Throwable> {
    Pair<Integer, String> getResult();
}
