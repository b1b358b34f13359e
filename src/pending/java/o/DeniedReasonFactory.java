/*
 * Dependency-injection factory for DeniedReason. It keeps no instance of its own: each get asks
 * all four providers for their current values and constructs a new DeniedReason from them.
 */
package o;

public final class DeniedReasonFactory implements DependencyFactory<DeniedReason> {
    private final DependencyProvider<java.util.concurrent.Executor> executorProvider;
    private final DependencyProvider<DeniedReasonStore> arrayProvider;
    private final DependencyProvider<DeniedReasonComponent> componentProvider;
    private final DependencyProvider<DeniedReasonListener> lambdaProvider;

    public DeniedReasonFactory(DependencyProvider<java.util.concurrent.Executor> executorProvider,
                               DependencyProvider<DeniedReasonStore> arrayProvider,
                               DependencyProvider<DeniedReasonComponent> componentProvider,
                               DependencyProvider<DeniedReasonListener> lambdaProvider) {
        this.executorProvider = executorProvider;
        this.arrayProvider = arrayProvider;
        this.componentProvider = componentProvider;
        this.lambdaProvider = lambdaProvider;
    }

    /**
     * Declared to return Object although the factory is typed to DeniedReason. Arguments are
     * passed in the order executor, store, component, listener, which must match DeniedReason's
     * constructor.
     */
    @Override
    public final Object get() {
        return new DeniedReason(executorProvider.get(), arrayProvider.get(),
                                componentProvider.get(), lambdaProvider.get());
    }
}
