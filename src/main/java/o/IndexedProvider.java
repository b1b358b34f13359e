/*
 * Supplies a ProvidedItem for a given integer index.
 */
package o;

public interface IndexedProvider {
    ProvidedItem provide(int index);
}
