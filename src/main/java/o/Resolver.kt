package o

/** Resolves values, asking its parent for what it does not hold. */
open class Resolver(val parent: Resolver?)
