package o

/** An entry of a registry. */
interface RegistryEntry
