/*
 * Factory that builds a new CompositeConfig on each get call, taking a fresh value from each of
 * its four injected providers. Two providers give SourceConfig, one gives SettingsConfig and one
 * gives NamespaceConfig. Their constructor order matches the order in which the values are passed
 * to CompositeConfig, so swapping the two source providers swaps the first two config arguments.
 */
package o;

public final class CompositeProvider implements ProviderFactory<CompositeConfig> {
    private final ValueProvider<SourceConfig> sourceProvider;
    private final ValueProvider<SourceConfig> secondSourceProvider;
    private final ValueProvider<SettingsConfig> settingsProvider;
    private final ValueProvider<NamespaceConfig> namespaceProvider;

    @Override
    public final Object get() {
        // Providers are read in field order on every call; nothing is cached between calls.
        SourceConfig source = sourceProvider.get();
        SourceConfig secondSource = secondSourceProvider.get();
        SettingsConfig settings = settingsProvider.get();
        NamespaceConfig namespace = namespaceProvider.get();
        CompositeConfig capabilities = new CompositeConfig(source, secondSource, settings, namespace);
        return capabilities;
    }

    public CompositeProvider(ValueProvider<SourceConfig> sourceProvider, ValueProvider<SourceConfig> secondSourceProvider, ValueProvider<SettingsConfig> settingsProvider, ValueProvider<NamespaceConfig> namespaceProvider) {
        this.sourceProvider = sourceProvider;
        this.secondSourceProvider = secondSourceProvider;
        this.settingsProvider = settingsProvider;
        this.namespaceProvider = namespaceProvider;
    }
}
