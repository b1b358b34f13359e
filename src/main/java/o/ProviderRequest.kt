package o

/** A request for a provider of [V] values, made in the context [context]. */
class ProviderRequest<T, V : ProviderValue>(val context: T)
