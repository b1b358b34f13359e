package o;

/** A value a ValueProvider gives. */
public interface ProvidedValue {
}
