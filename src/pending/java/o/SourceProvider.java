/*
 * State holder that also exposes a CoroutineElement source of the same type T.
 */
package o;

public interface SourceProvider<T> extends StateHolder<T> {
    CoroutineElement<T> getSource();
}
