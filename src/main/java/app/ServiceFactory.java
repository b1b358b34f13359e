/*
 * Factory that builds a new ServiceBundle on every get() call by taking one value from each of
 * five injected providers.
 */
package app;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<ServiceBundle> {
    private final Provider<Executor> executorProvider;
    private final Provider<LambdaHolder> lambdaHolderProvider;
    private final Provider<ComponentSource> packageStateSourceProvider;
    private final Provider<EventSerializer> serializersProvider;
    private final Provider<StringArrayWriter> storageSerializerProvider;

    /**
     * The parameter order differs from the field order: provider2 is the event serializer and
     * provider4 is the string array writer.
     */
    public ServiceFactory(Provider<Executor> provider, Provider<EventSerializer> provider2, Provider<ComponentSource> provider3, Provider<StringArrayWriter> provider4, Provider<LambdaHolder> provider5) {
        this.executorProvider = provider;
        this.serializersProvider = provider2;
        this.packageStateSourceProvider = provider3;
        this.storageSerializerProvider = provider4;
        this.lambdaHolderProvider = provider5;
    }

    @Override
    public final ServiceBundle get() {
        // Every provider is queried on each call and nothing is cached here. The argument order
        // has to match the ServiceBundle constructor.
        return new ServiceBundle(this.executorProvider.get(), this.serializersProvider.get(), this.packageStateSourceProvider.get(), this.storageSerializerProvider.get(), this.lambdaHolderProvider.get());
    }
}
