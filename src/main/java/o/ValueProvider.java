package o;

/**
 * Supplies a ProvidedValue on request through its single method.
 */
public interface ValueProvider {
    ProvidedValue getValue();
}
