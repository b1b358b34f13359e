package o;

/** Opens, enters and reports the current scope by key. */
public interface ScopeProvider {
    ScopeHandle openScope(ScopeKey key, boolean forProperty);

    ScopeHandle enterScope(ScopeKey key);

    ScopeHandle currentScope();

    ScopeKey defaultKey();

    interface Scope extends ScopeHandle {
        /** The scope that does nothing. */
        Scope NO_OP = new NullPropertyProvider.NoOpCloseable();
    }
}
