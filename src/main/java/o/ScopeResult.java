package o;

/** The result a ResultScopeAdapter holds. */
public interface ScopeResult {
}
