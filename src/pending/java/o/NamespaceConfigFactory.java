/*
 * Builds a new NamespaceConfig on every get call by reading the context, the namespace string and
 * the version from their providers, in that order.
 */
package o;

import android.content.Context;

public final class NamespaceConfigFactory implements ValueFactory<NamespaceConfig> {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<String> namespaceProvider;
    private final ValueProvider<Integer> versionProvider;

    public NamespaceConfigFactory(ValueProvider<Context> contextProvider, ValueProvider<String> namespaceProvider, ValueProvider<Integer> versionProvider) {
        this.contextProvider = contextProvider;
        this.namespaceProvider = namespaceProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public final NamespaceConfig get() {
        // If the version provider returns null, the unboxing here throws NullPointerException
        // after the other two providers have already been read.
        return new NamespaceConfig(this.contextProvider.get(), this.namespaceProvider.get(), this.versionProvider.get().intValue());
    }
}
