/*
 * Groups binding value types; its private constructor keeps the outer class from being
 * instantiated.
 */
package o;

public final class Bindings {
    private Bindings() {
    }

    /** A loader bound to its source. */
    public static final class LoaderBinding {
        public final LoaderRegistry.Loader loader;
        public final Object source;

        /**
         * Stores both references as given, with no null check.
         */
        public LoaderBinding(LoaderRegistry.Loader loader, Object source) {
            this.loader = loader;
            this.source = source;
        }
    }
}
