/*
 * Holds registry entries keyed by string in a mutable map, extending BaseRegistry.
 */
package o

class ActionRegistry : BaseRegistry() {
    internal val map = mutableMapOf<String, RegistryEntry>()
}
