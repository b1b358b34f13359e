/*
 * Contributes one default entry to the registry collector on each contribute call.
 */
package app;

public final class EntryContributor implements EntryRegistry.Contributor, RegistryComponent, RegistryExtension {
    @Override // app.EntryRegistry.Contributor
    public final void contribute(EntryRegistry.Collector collector) {
        collector.entries.add(new DefaultEntries.Entry());
    }
}
