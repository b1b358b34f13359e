package o;

/** What goes on once a binding was told. */
public interface BindingContinuation {
}
