/*
 * Returns the captured result when the adapter is a ResultScopeAdapter, otherwise null.
 */
package o;

public final class ScopeAdapterHelper {

    public static ScopeResult captureResultOf(AbstractScopeAdapter scopeAdapter) {
        return (scopeAdapter instanceof ResultScopeAdapter) ? ((ResultScopeAdapter) scopeAdapter).getResult() : null;
    }

}
