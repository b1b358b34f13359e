package o

/** Makes value providers for requests made in a context of type [T]. */
interface ProviderFactory<T> {
    fun <V : ProviderValue> createProvider(session: ProviderRequest<T, V>): ValueProvider<V>
}
