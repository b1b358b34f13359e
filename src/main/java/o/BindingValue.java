package o;

/** The value bound with a key (KeyedBinding). */
public interface BindingValue {
}
