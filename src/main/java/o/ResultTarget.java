/*
 * ResultTarget has no members except Callback, which declares no methods.
 */
package o;

public class ResultTarget {
    public interface Callback {
    }
}
