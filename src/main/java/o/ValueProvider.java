package o;

/**
 * Supplies a ProvidedValue on request through its single method; V names the kind of value it serves.
 */
public interface ValueProvider<V> {
    ProvidedValue getValue();
}
