package o

/** A provider built from a [ProviderConfig]; each request gives a fresh value. */
class ConfiguredValueProvider<V : ProviderValue>(val config: ProviderConfig) : ValueProvider<V> {
    override fun getValue(): ProvidedValue = ProvidedValue()
}
