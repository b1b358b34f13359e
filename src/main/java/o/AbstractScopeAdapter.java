package o;

/** The base of the scope adapters. */
public abstract class AbstractScopeAdapter {
}
