/*
 * Creates a new loader binding on every get call, pairing the stored loader with the source of the
 * stored arguments.
 */
package o;

public final class LoaderBindingFactory implements InstanceFactory {
    public final LoaderConfig.Arguments arguments;
    public final LoaderRegistry.Loader loader;

    public LoaderBindingFactory(LoaderConfig.Arguments arguments, LoaderRegistry.Loader loader) {
        this.arguments = arguments;
        this.loader = loader;
    }

    @Override
    public final Bindings.LoaderBinding get() {
        return new Bindings.LoaderBinding(this.loader, this.arguments.source);
    }
}
