package o;

/** What a component factory builds with: the host it sits in, the writer and the runtime. */
public final class FactoryContext {
    public final ComponentHost host;
    public final ComponentWriter writer;
    public final ComponentRuntime runtime;

    public FactoryContext(ComponentHost host, ComponentWriter writer, ComponentRuntime runtime) {
        this.host = host;
        this.writer = writer;
        this.runtime = runtime;
    }
}
