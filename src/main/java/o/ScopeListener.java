package o;

/**
 * A scope listener to execute after a scope is activated/closed.
 */
public interface ScopeListener {
    /**
     * Both hooks run after the scope change has taken effect.
     */
    void afterScopeActivated();
    void afterScopeClosed();
}
