/*
 * Creates a new configured provider from the stored config for each request, whatever the session
 * holds.
 */
package o

class DefaultProviderFactory<T>(
    private val config: ProviderConfig
) : ProviderFactory<T> {
    override fun <V : ProviderValue> createProvider(session: ProviderRequest<T, V>): ValueProvider<V> {
        return ConfiguredValueProvider<V>(config)
    }
}
