package o;

/** A scope adapter that holds a result. */
public abstract class ResultScopeAdapter extends AbstractScopeAdapter {
    public abstract ScopeResult getResult();
}
