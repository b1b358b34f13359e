package o;

/** An open scope; closing it leaves the scope. */
public interface ScopeHandle {
    void close();
}
