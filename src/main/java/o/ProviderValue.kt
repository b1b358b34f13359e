package o

/** The kind of value a provider serves. */
interface ProviderValue
