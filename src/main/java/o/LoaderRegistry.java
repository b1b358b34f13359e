/*
 * Cannot be instantiated; it only nests the memberless Loader interface.
 */
package o;

public final class LoaderRegistry {
    private LoaderRegistry() {
    }

    public interface Loader {
    }
}
