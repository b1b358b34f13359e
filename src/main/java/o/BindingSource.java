package o;

/** What a preference binding is bound to. */
public interface BindingSource {
}
