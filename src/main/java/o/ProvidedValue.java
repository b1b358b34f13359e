package o;

/** A value a ValueProvider gives. */
public class ProvidedValue {
}
